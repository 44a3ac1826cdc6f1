package BriveVo;

public final class EmptyMessage extends LiteMessage {
    private static final EmptyMessage DEFAULT_INSTANCE;
    private static volatile airbnb PARSER;

    static {
        EmptyMessage emptyMessage = new EmptyMessage();
        DEFAULT_INSTANCE = emptyMessage;
        registerDefaultInstance(EmptyMessage.class, emptyMessage);
    }

    public EmptyMessage() {
    }

    public static void parseAndDiscard(ByteSequence bytes, ExtensionLookup registry) {
        EmptyMessage message = (EmptyMessage) LiteMessage.parseFrom(DEFAULT_INSTANCE, bytes, registry);
    }

    public static EmptyMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Index 0: initialized marker, 2: schema, 3: new instance, 4: builder, 5: default instance, 6: parser.
    @Override // BriveVo.LiteMessage
    public final Object dynamicMethod(int method, LiteMessage argument) {
        int index = StringUtils.methodIndex(method);
        if (index == 0) {
            return (byte) 1;
        }
        if (index == 2) {
            return new RawMessageSchema(DEFAULT_INSTANCE, "\u0000\u0000", null);
        }
        if (index == 3) {
            return new EmptyMessage();
        }
        if (index != 4) {
            if (index == 5) {
                return DEFAULT_INSTANCE;
            }
            if (index != 6) {
                throw null;
            }
            airbnb parser = PARSER;
            if (parser == null) {
                synchronized (EmptyMessage.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }
            return parser;
        }
        return new SiteListBuilder(DEFAULT_INSTANCE);
    }
}
