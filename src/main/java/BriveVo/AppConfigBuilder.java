/*
 * Protobuf-lite builder that ProfileMessage creates; it only passes its seed message to the
 * library base.
 */
package BriveVo;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

public final class AppConfigBuilder extends GeneratedMessageLite.Builder {
    public AppConfigBuilder(GeneratedMessageLite generatedMessageBase) {
        super(generatedMessageBase);
    }
}
