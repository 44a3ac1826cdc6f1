package BriveVo;

public final class AlertTimingBuilder extends MessageBuilderBase {
    public AlertTimingBuilder(GeneratedMessageBase message) {
        super(message);
    }
}
