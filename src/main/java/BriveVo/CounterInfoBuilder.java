/*
 * Wraps a message in the library's lite builder; CounterInfo.newBuilder returns this type.
 */
package BriveVo;

public final class CounterInfoBuilder extends androidx.datastore.preferences.protobuf.GeneratedMessageLite.Builder {
    public CounterInfoBuilder(androidx.datastore.preferences.protobuf.GeneratedMessageLite message) {
        super(message);
    }
}
