/*
 * Message type built on GeneratedMessageBase that answers the base class's requests through
 * newInstanceOf. The request code goes through MessageFormatter.resolveKind and selects one of
 * several results: the byte 1, structure info that names GeneratedMessageImpl, a new empty
 * instance, a holder for the default instance, the default instance itself, or the shared parser.
 * The default instance is registered with the base class when the class loads.
 */
package BriveVo;

public final class GeneratedConfigImpl extends GeneratedMessageBase {
    private static volatile MessageParser PARSER;
    private static final GeneratedConfigImpl DEFAULT_INSTANCE = new GeneratedConfigImpl();
    private int bitField0_;
    private String name_ = "";
    private ProtoList mode_ = ProtoDefaultInfo.EMPTY;

    static {
        registerDefaultInstance(GeneratedConfigImpl.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object newInstanceOf(int i, GeneratedMessageBase other) {
        switch (MessageFormatter.resolveKind(i)) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageStructInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", GeneratedMessageImpl.class});
            case 3:
                return new GeneratedConfigImpl();
            case 4:
                return new DefaultInstanceHolder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked creation: because PARSER is volatile, a thread that reads it as
                // non-null sees a fully built parser, and the second check inside the lock means
                // only one parser is created.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (GeneratedConfigImpl.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new InstanceParser(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                throw null;
        }
    }
}
