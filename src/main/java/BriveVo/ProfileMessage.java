package BriveVo;

public final class ProfileMessage extends GeneratedMessageBase {
    private static final ProfileMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0;
    private SettingsMessage config_;
    private int retryCount_;
    private int interval_;

    static {
        ProfileMessage profileMessage = new ProfileMessage();
        DEFAULT_INSTANCE = profileMessage;
        GeneratedMessageBase.registerDefaultInstance(ProfileMessage.class, profileMessage);
    }

    public static AppConfigBuilder builder() {
        return (AppConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProfileMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final void setConfig(SettingsMessage config) {
        this.config_ = config;
        this.bitField0 |= 1;
    }

    public final void setRetryCount(int i) {
        this.retryCount_ = i;
    }

    public static ProfileMessage parseFrom(ByteStringUtils data, ExtensionTable extensions) {
        return (ProfileMessage) GeneratedMessageBase.parseMessage(DEFAULT_INSTANCE, data, extensions);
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
                                synchronized (ProfileMessage.class) {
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
                    return new AppConfigBuilder(DEFAULT_INSTANCE);
                }
                return new ProfileMessage();
            }
            Object[] objects = {"", "", "", ""};
            return new MessageStructInfo2(DEFAULT_INSTANCE, "", objects);
        }
        return (byte) 1;
    }

    public final SettingsMessage getConfig() {
        SettingsMessage config = this.config_;
        if (config == null) {
            config = SettingsMessage.getDefaultInstance();
        }
        return config;
    }

    public final int getRetryCount() {
        return this.retryCount_;
    }

    public final int getInterval() {
        return this.interval_;
    }
}
