/*
 * Builder over a lite protobuf message; all behaviour comes from GeneratedMessageLite.Builder.
 */
package BriveVo;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

public final class LogRequestBuilder extends GeneratedMessageLite.Builder {
    public LogRequestBuilder(GeneratedMessageLite message) {
        super(message);
    }
}
