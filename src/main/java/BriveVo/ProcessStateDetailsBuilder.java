package BriveVo;

public final class ProcessStateDetailsBuilder extends androidx.datastore.preferences.protobuf.GeneratedMessageLite.Builder {
    public ProcessStateDetailsBuilder(androidx.datastore.preferences.protobuf.GeneratedMessageLite message) {
        super(message);
    }
}
