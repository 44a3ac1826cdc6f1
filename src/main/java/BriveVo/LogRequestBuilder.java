package BriveVo;

public final class LogRequestBuilder extends MessageBuilderBase {
    public LogRequestBuilder(GeneratedMessageBase message) {
        super(message);
    }
}
