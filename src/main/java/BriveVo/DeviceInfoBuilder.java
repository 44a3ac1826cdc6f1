package BriveVo;

public final class DeviceInfoBuilder extends ProtoBuilder {
    public DeviceInfoBuilder(ProtoMessage p) {
        super(p);
    }
}
