package BriveVo;

public final class EmptyMessageBuilder extends MessageBuilder {
    public EmptyMessageBuilder(LiteMessage message) {
        super(message);
    }
}
