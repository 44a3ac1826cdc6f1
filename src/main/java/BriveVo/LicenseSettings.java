package BriveVo;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.Parser;

/**
 * The settings sub-message of a LicenseMessage (getSettings() gives the default instance when unset).
 */
public final class LicenseSettings extends GeneratedMessageLite {
    private static final LicenseSettings DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    static {
        LicenseSettings message = new LicenseSettings();
        DEFAULT_INSTANCE = message;
        registerDefaultInstance(LicenseSettings.class, message);
    }

    public LicenseSettings() {
    }

    public static LicenseSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Index 0: initialized marker, 2: schema, 3: new instance, 4: builder, 5: default instance, 6: parser.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                // No field of it is read, so its schema holds none; parsed fields are kept as unknown fields.
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case 3:
                return new LicenseSettings();
            case 4:
                return new MessageBuilderImpl(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (LicenseSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw null;
        }
    }
}
