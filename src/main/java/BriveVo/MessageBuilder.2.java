package BriveVo;

public final class MessageBuilder extends MessageBuilderBase {
    public MessageBuilder(GeneratedMessageBase message) {
        super(message);
    }
}
