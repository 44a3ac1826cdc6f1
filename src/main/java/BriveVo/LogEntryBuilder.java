package BriveVo;

public final class LogEntryBuilder extends MessageBuilderBase {
    public LogEntryBuilder(GeneratedMessageBase message) {
        super(message);
    }
}
