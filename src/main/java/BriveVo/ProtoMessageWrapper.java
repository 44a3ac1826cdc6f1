package BriveVo;

public final class ProtoMessageWrapper extends ProtoBase {
    public ProtoMessageWrapper(com.google.protobuf.II msg) {
        super(msg);
    }
}
