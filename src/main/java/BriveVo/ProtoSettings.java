package BriveVo;

public final class ProtoSettings extends GeneratedMessageBase {
    private static final ProtoSettings DEFAULT_INSTANCE = new ProtoSettings();
    private static volatile MessageParser DEFAULT_PARSER;
    private LongValues mode = LongValueArray.EMPTY;
    private ProtoList sortOrder = ProtoArrayList.EMPTY;
    private ProtoList filterOrder = sortOrder;
    private ProtoList sizeOrder = filterOrder;
    private ProtoList displayOrder = sizeOrder;
    private long timestampMillis;

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase generatedMessageBase) {
        int method = MessageFormatter.toOrdinal(i);
        if (method == 0) {
            return (byte) 1;
        }
        if (method == 2) {
            Object[] objArr = {"", "", "", "", "", ""};
            return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objArr);
        } else if (method == 3) {
            return new ProtoSettings();
        } else {
            if (method == 4) {
                return new ProtoSettingsBuilder(DEFAULT_INSTANCE);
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
                synchronized (ProtoSettings.class) {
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
        registerDefaultInstance(ProtoSettings.class, DEFAULT_INSTANCE);
    }
}
