package BriveVo;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

/**
 * Builder shared by the small protobuf messages that add no setters of their own (SyncState,
 * LocationSettings, UserPreferences): it edits a mutable copy of the default instance it is given.
 */
public final class GenericBuilder extends GeneratedMessageLite.Builder {
    public GenericBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
