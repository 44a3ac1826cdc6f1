package BriveVo;

public final class LogEntry extends FullMessageBase {
    private static final LogEntry DEFAULT_INSTANCE = new LogEntry();
    private static volatile LiteParser PARSER = null;
    private int bitField0_;
    private long tsMs_;
    private String stage_ = "";

    @Override
    public final Object dynamicMethod(int method) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageStructInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new LogEntry();
            case 4:
                return new EntryMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                LiteParser parser = PARSER;
                if (parser == null) {
                    synchronized (LogEntry.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new FullParserFactory(DEFAULT_INSTANCE);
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
        FullMessageBase.registerDefaultInstance(LogEntry.class, DEFAULT_INSTANCE);
    }
}
