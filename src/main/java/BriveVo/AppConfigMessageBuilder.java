package BriveVo;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder of the AppConfig proto message (protobuf-lite).
 */
public final class AppConfigMessageBuilder extends GeneratedMessageLite.Builder<AppConfig, AppConfigMessageBuilder> {
    public AppConfigMessageBuilder(AppConfig defaultInstance) {
        super(defaultInstance);
    }
}
