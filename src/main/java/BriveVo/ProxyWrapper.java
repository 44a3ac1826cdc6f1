package BriveVo;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

/**
 * Adds nothing to GeneratedMessageLite.Builder beyond passing the message on.
 */
public final class ProxyWrapper extends GeneratedMessageLite.Builder {

    public ProxyWrapper(final GeneratedMessageLite message) {
        super(message);
    }
}
