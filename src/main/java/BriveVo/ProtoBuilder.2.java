package BriveVo;

public final class ProtoBuilder extends MessageBuilderBase {
    public ProtoBuilder(GeneratedMessageBase message) {
        super(message);
    }
}
