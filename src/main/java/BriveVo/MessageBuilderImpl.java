package BriveVo;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

/**
 * Adds nothing to GeneratedMessageLite.Builder; all behavior comes from the base class.
 */
public final class MessageBuilderImpl extends GeneratedMessageLite.Builder {
    public MessageBuilderImpl(GeneratedMessageLite base) {
        super(base);
    }
}
