package BriveVo;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder of the SettingsMessage proto message (protobuf-lite).
 */
public final class SettingsMessageBuilder extends GeneratedMessageLite.Builder<SettingsMessage, SettingsMessageBuilder> {
    public SettingsMessageBuilder(SettingsMessage defaultInstance) {
        super(defaultInstance);
    }
}
