package BriveVo;

public final class CounterInfo extends LiteMessage {
    private static final CounterInfo DEFAULT_INSTANCE;
    private static volatile airbnb PARSER;
    private int count_;
    private int total_;

    static {
        CounterInfo defaultInstance = new CounterInfo();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(CounterInfo.class, defaultInstance);
    }

    public CounterInfo() {
    }

    public static CounterInfo parseFrom(ByteSequence bytes, ExtensionLookup registry) {
        return (CounterInfo) LiteMessage.parseFrom(DEFAULT_INSTANCE, bytes, registry);
    }

    public static CounterInfoBuilder newBuilder() {
        return (CounterInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setCount(int count) {
        this.count_ = count;
    }

    // Index 0: initialized marker, 2: schema, 3: new instance, 4: builder, 5: default instance, 6: parser.
    @Override // BriveVo.LiteMessage
    public final Object dynamicMethod(int method, LiteMessage argument) {
        int index = StringUtils.methodIndex(method);
        if (index == 0) {
            return (byte) 1;
        }
        if (index == 2) {
            return new RawMessageSchema(DEFAULT_INSTANCE, "", new Object[]{"", ""});
        }
        if (index == 3) {
            return new CounterInfo();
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
                synchronized (CounterInfo.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }
            return parser;
        }
        return new CounterInfoBuilder(DEFAULT_INSTANCE);
    }

    public final int getCount() {
        return this.count_;
    }

    public final int getTotal() {
        return this.total_;
    }
}
