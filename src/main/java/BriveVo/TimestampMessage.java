package BriveVo;

public final class TimestampMessage extends GeneratedMessageBase {
    public TimestampMessage() {
        this.lastSeenMs_ = -1L;
    }

    private int bitField0_;
    private long lastSeenMs_;

    @Override
    public final Object dynamicMethod(int flag, GeneratedMessageBase message) {
        Object result = null;
        switch (MessageFormatter.getMethodId(flag)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", ""};
                GeneratedMessageBase instance = DEFAULT_INSTANCE;
                return new MessageStructInfo2(instance, "", objects);
            case 3:
                return new TimestampMessage();
            case 4:
                return new ReflectionFactory(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (TimestampMessage.class) {
                        result = PARSER;
                        if (result == null) {
                            result = new InstanceParser(DEFAULT_INSTANCE);
                            PARSER = (MessageParser) result;
                        }
                    }
                    return result;
                }
                return parser;
            }
            default:
                break;
        }
        throw null;
    }

    private static final TimestampMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    static {
        TimestampMessage instance = new TimestampMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageBase.registerDefaultInstance(TimestampMessage.class, instance);
    }
}
