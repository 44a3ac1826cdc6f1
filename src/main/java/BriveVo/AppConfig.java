package BriveVo;

public final class AppConfig extends GeneratedMessageBase {
    private static final AppConfig DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER = null;

    /** Whether the app is in the foreground; AppLifecycleEventObserver keeps it current. */
    public static volatile boolean isForeground = false;

    private int bitField0;
    private int version_;
    private SettingsMessage settings_;
    private ByteStringUtils mode_ = ByteStringUtils.EMPTY;

    static {
        AppConfig appConfig = new AppConfig();
        DEFAULT_INSTANCE = appConfig;
        GeneratedMessageBase.registerDefaultInstance(AppConfig.class, appConfig);
    }

    public static AppConfigMessageBuilder builder() {
        return (AppConfigMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static AppConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MessageParser parser() {
        return DEFAULT_INSTANCE.getParser();
    }

    public static AppConfig parseFrom(ByteStringUtils data, ExtensionTable extensions) {
        return (AppConfig) GeneratedMessageBase.parseMessage(DEFAULT_INSTANCE, data, extensions);
    }

    public final void setSettings(SettingsMessage settings) {
        this.settings_ = settings;
        this.bitField0 |= 1;
    }

    public final void setMode(ByteStringUtils mode) {
        mode.getClass();
        this.mode_ = mode;
    }

    // 0 = initialization flag, 2 = schema info, 3 = new instance, 4 = new builder, 5 = default instance, 6 = parser.
    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase other) {
        int method = MessageFormatter.methodOrdinal(i);
        if (method != 0) {
            if (method != 2) {
                if (method != 3) {
                    if (method != 4) {
                        if (method != 5) {
                            if (method != 6) {
                                throw null;
                            }
                            MessageParser messageParser = PARSER;
                            if (messageParser == null) {
                                synchronized (AppConfig.class) {
                                    MessageParser current = PARSER;
                                    messageParser = current;
                                    if (current == null) {
                                        MessageParser instanceParser = new InstanceParser(DEFAULT_INSTANCE);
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
            Object[] objects = {"", "", "", ""};
            return new MessageStructInfo2(DEFAULT_INSTANCE, "", objects);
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

    public final ByteStringUtils getMode() {
        return this.mode_;
    }
}
