package BriveVo;

public final class VersionInfo extends GeneratedMessageBase {
    private static final VersionInfo DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0_;
    private int major_;
    private int minor_;

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase generatedMessageBase) {
        int method = StringUtils.methodIndex(i);
        if (method != 0) {
            if (method == 2) {
                return new MessageStructInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            } else if (method == 3) {
                return new VersionInfo();
            } else {
                if (method != 4) {
                    if (method == 5) {
                        return DEFAULT_INSTANCE;
                    }
                    if (method != 6) {
                        throw null;
                    }
                    MessageParser messageParser = PARSER;
                    if (messageParser == null) {
                        synchronized (VersionInfo.class) {
                            messageParser = PARSER;
                            if (messageParser == null) {
                                MessageParser messageParser2 = new InstanceParser(DEFAULT_INSTANCE);
                                PARSER = messageParser2;
                                messageParser = messageParser2;
                            }
                        }
                    }
                    return messageParser;
                }
                return new ReflectionFactory(DEFAULT_INSTANCE);
            }
        } else {
            return (byte) 1;
        }
    }

    static {
        VersionInfo versionInfo = new VersionInfo();
        DEFAULT_INSTANCE = versionInfo;
        GeneratedMessageBase.registerDefaultInstance(VersionInfo.class, versionInfo);
    }

    public static VersionInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getMajor() {
        return this.major_;
    }

    public final int getMinor() {
        return this.minor_;
    }
}
