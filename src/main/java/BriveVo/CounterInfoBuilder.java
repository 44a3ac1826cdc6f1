package BriveVo;

public final class CounterInfoBuilder extends MessageBuilder {
    public CounterInfoBuilder(androidx.datastore.preferences.protobuf.GeneratedMessageLite message) {
        super(message);
    }
}
