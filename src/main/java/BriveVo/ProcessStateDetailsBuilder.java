package BriveVo;

public final class ProcessStateDetailsBuilder extends MessageBuilder {
    public ProcessStateDetailsBuilder(LiteMessage message) {
        super(message);
    }
}
