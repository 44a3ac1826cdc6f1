package BriveVo;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

public final class AppConfig extends GeneratedMessageLite<AppConfig, AppConfigMessageBuilder> {
    private static final AppConfig DEFAULT_INSTANCE;
    private static volatile Parser<AppConfig> PARSER = null;

    /** Whether the app is in the foreground; AppLifecycleEventObserver keeps it current. */
    public static volatile boolean isForeground = false;

    private int bitField0;
    private int version_;
    private SettingsMessage settings_;
    private ByteString mode_ = ByteString.EMPTY;

    static {
        AppConfig appConfig = new AppConfig();
        DEFAULT_INSTANCE = appConfig;
        GeneratedMessageLite.registerDefaultInstance(AppConfig.class, appConfig);
    }

    public static AppConfigMessageBuilder builder() {
        return (AppConfigMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static AppConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<AppConfig> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static AppConfig parseFrom(ByteString data, ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensions);
    }

    public final void setSettings(SettingsMessage settings) {
        this.settings_ = settings;
        this.bitField0 |= 1;
    }

    public final void setMode(ByteString mode) {
        mode.getClass();
        this.mode_ = mode;
    }

    // 0 = initialization flag, 2 = schema info, 3 = new instance, 4 = new builder, 5 = default instance, 6 = parser.
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke i, Object arg0, Object arg1) {
        int method = i.ordinal();
        if (method != 0) {
            if (method != 2) {
                if (method != 3) {
                    if (method != 4) {
                        if (method != 5) {
                            if (method != 6) {
                                throw null;
                            }
                            Parser<AppConfig> messageParser = PARSER;
                            if (messageParser == null) {
                                synchronized (AppConfig.class) {
                                    Parser<AppConfig> current = PARSER;
                                    messageParser = current;
                                    if (current == null) {
                                        Parser<AppConfig> instanceParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                        PARSER = instanceParser;
                                        messageParser = instanceParser;
                                    }
                                }
                            }
                            return messageParser;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new AppConfigMessageBuilder(DEFAULT_INSTANCE);
                }
                return new AppConfig();
            }
            // Schema: int32 version_ (field 1), message settings_ (field 2, has-bit 0 of
            // bitField0) and bytes mode_ (field 3). The field numbers are not known from the app;
            // declaration order is assumed.
            Object[] objects = {"bitField0", "version_", "settings_", "mode_"};
            return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002\u1009\u0000\u0003\n", objects);
        }
        return (byte) 1;
    }

    public final int getVersion() {
        return this.version_;
    }

    public final SettingsMessage getSettings() {
        SettingsMessage settings = this.settings_;
        if (settings == null) {
            settings = SettingsMessage.getDefaultInstance();
        }
        return settings;
    }

    public final ByteString getMode() {
        return this.mode_;
    }
}
