package BriveVo;

public final class ProcessStateDetailsBuilder extends MessageBuilder {
    public ProcessStateDetailsBuilder(androidx.datastore.preferences.protobuf.GeneratedMessageLite message) {
        super(message);
    }
}
