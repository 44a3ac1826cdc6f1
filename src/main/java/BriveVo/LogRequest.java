package BriveVo;

public final class LogRequest extends GeneratedMessageBase {
    private static final LogRequest DEFAULT_INSTANCE = new LogRequest();
    private static volatile MessageParser PARSER = null;
    private int bitField0_;
    private boolean flag_;
    private String requestId_ = "";
    private String projectId_ = "";
    private String source_ = "";

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase arg) {
        switch (AccessibilityDelegateCompat3.methodIndex(method)) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageStructInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new LogRequest();
            case 4:
                return new SiteListBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (LogRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new InstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    static {
        GeneratedMessageBase.registerDefaultInstance(LogRequest.class, DEFAULT_INSTANCE);
    }
}
