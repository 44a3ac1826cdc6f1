package BriveVo;

public final class ProtoMessage extends GeneratedMessageBase {
    private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
    private static volatile MessageParser DEFAULT_PARSER;
    private int bitField;
    private long timestamp;

    public static ProtoBuilder newBuilder() {
        return (ProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase generatedMessageBase) {
        int method = MessageFormatter.toOrdinal(i);
        if (method == 0) {
            return (byte) 1;
        }
        if (method == 2) {
            Object[] objArr = {"", ""};
            return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objArr);
        } else if (method == 3) {
            return new ProtoMessage();
        } else {
            if (method == 4) {
                return new ProtoBuilder(DEFAULT_INSTANCE);
            }
            if (method == 5) {
                return DEFAULT_INSTANCE;
            }
            if (method != 6) {
                throw null;
            }
            // Lazily creates the shared parser.
            MessageParser parser = DEFAULT_PARSER;
            if (parser == null) {
                synchronized (ProtoMessage.class) {
                    parser = DEFAULT_PARSER;
                    if (parser == null) {
                        parser = new InstanceParser(DEFAULT_INSTANCE);
                        DEFAULT_PARSER = parser;
                    }
                }
            }
            return parser;
        }
    }

    static {
        registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    public final void setTimestamp(long j) {
        this.timestamp = j;
    }

    public final void setVersion(int i) {
        this.bitField = i - 2;
    }
}
