package BriveVo;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

/**
 * Adds nothing to GeneratedMessageLite.Builder and hands the message straight to it.
 */
public final class ByteStringLeaf extends GeneratedMessageLite.Builder {
    public ByteStringLeaf(GeneratedMessageLite fullMessageBase) {
        super(fullMessageBase);
    }
}
