/*
 * Passes the given message to MessageBuilder, adding nothing else.
 */
package BriveVo;

public final class EmptyMessageBuilder extends MessageBuilder {
    public EmptyMessageBuilder(androidx.datastore.preferences.protobuf.GeneratedMessageLite message) {
        super(message);
    }
}
