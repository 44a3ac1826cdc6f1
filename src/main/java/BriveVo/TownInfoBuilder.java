package BriveVo;

public final class TownInfoBuilder extends ProtoBuilderBase {
    public TownInfoBuilder(ProtoMessage defaultInstance) {
        super(defaultInstance);
    }
}
