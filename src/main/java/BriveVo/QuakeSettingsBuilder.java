/*
 * Protobuf-lite builder for QuakeSettingsProto, which constructs it over its default instance.
 */
package BriveVo;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

public final class QuakeSettingsBuilder
        extends GeneratedMessageLite.Builder {

    public QuakeSettingsBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
