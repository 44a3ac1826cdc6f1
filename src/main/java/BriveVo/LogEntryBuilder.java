/*
 * Lite protobuf builder returned by LogResponse.newBuilder; all behaviour is inherited.
 */
package BriveVo;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

public final class LogEntryBuilder extends GeneratedMessageLite.Builder {
    public LogEntryBuilder(GeneratedMessageLite message) {
        super(message);
    }
}
