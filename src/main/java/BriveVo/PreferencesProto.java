package BriveVo;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

/**
 * Builder of PreferencesData: edits a mutable copy of the message and builds a frozen one.
 */
public final class PreferencesProto extends GeneratedMessageLite.Builder<PreferencesData, PreferencesProto> {
    public PreferencesProto(PreferencesData defaultInstance) {
        super(defaultInstance);
    }
}
