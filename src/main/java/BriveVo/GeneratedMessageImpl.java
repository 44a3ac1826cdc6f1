/*
 * Message type on GeneratedMessageBase whose newInstanceOf serves the base class. It resolves the
 * request code with MessageFormatter.resolveKind and returns the matching object: the byte 1,
 * structure info for its level, count and text fields, a new empty instance, a holder of the
 * default instance, that default instance, or a parser created once. Registering DEFAULT_INSTANCE
 * in the static block makes it available to the base class before any request.
 */
package BriveVo;

public final class GeneratedMessageImpl extends GeneratedMessageBase {
    private static volatile MessageParser PARSER;
    private static final GeneratedMessageImpl DEFAULT_INSTANCE = new GeneratedMessageImpl();
    private int bitField0_;
    private int level_;
    private int count_;
    private String text_ = "";

    static {
        registerDefaultInstance(GeneratedMessageImpl.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object newInstanceOf(int i, GeneratedMessageBase other) {
        switch (MessageFormatter.resolveKind(i)) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageStructInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", FieldTypes.MESSAGE, ""});
            case 3:
                return new GeneratedMessageImpl();
            case 4:
                return new DefaultInstanceHolder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Reading the volatile field once into a local, and checking it again under the
                // class lock, avoids locking after the parser exists and prevents two threads from
                // each building one.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (GeneratedMessageImpl.class) {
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
