package BriveVo;

public final class ProcessStateDetails extends LiteMessage {
    private static final ProcessStateDetails DEFAULT_INSTANCE;
    private static volatile airbnb PARSER;
    private int processId_;
    private ByteSequence processState_;

    static {
        ProcessStateDetails defaultInstance = new ProcessStateDetails();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(ProcessStateDetails.class, defaultInstance);
    }

    public ProcessStateDetails() {
        this.processState_ = ByteSequence.EMPTY;
    }

    public static airbnb defaultParser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static ProcessStateDetails parseFrom(ByteSequence bytes, ExtensionLookup registry) {
        return (ProcessStateDetails) LiteMessage.parseFrom(DEFAULT_INSTANCE, bytes, registry);
    }

    public static ProcessStateDetailsBuilder newBuilder() {
        return (ProcessStateDetailsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setProcessState(ByteSequence processState) {
        processState.getClass();
        this.processState_ = processState;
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
            return new ProcessStateDetails();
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
                synchronized (ProcessStateDetails.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }
            return parser;
        }
        return new ProcessStateDetailsBuilder(DEFAULT_INSTANCE);
    }

    public final int getProcessId() {
        return this.processId_;
    }

    public final ByteSequence getProcessState() {
        return this.processState_;
    }
}
