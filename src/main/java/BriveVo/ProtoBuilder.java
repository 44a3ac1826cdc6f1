package BriveVo;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

/**
 * A builder seeded with the given default instance. It adds nothing to protobuf-lite's
 * GeneratedMessageLite.Builder.
 */
public final class ProtoBuilder
extends GeneratedMessageLite.Builder {
    public ProtoBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
