/*
 * Message type on GeneratedMessageBase with a long that starts at -1 and an int that starts at
 * 1000. dynamicMethod maps method ids to results: 0 returns 1, 2 a MessageStructInfo2 over the
 * default instance, 3 a new instance, 4 a ReflectionFactory, 5 the default instance, and 6 a
 * parser built once. Any other id throws NullPointerException. The default instance is created and
 * registered in the static block, so it holds the constructor defaults.
 */
package BriveVo;

public final class ExpiryMessage extends GeneratedMessageBase {
    public ExpiryMessage() {
        this.expiresAtMs_ = -1L;
        this.maxEntries_ = 1000;
    }

    private int bitField0_;
    private long expiresAtMs_;
    private int maxEntries_;

    @Override
    public final Object dynamicMethod(int flag, GeneratedMessageBase message) {
        Object result = null;
        switch (MessageFormatter.getMethodId(flag)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[4];
                objects[0] = "";
                objects[1] = "";
                objects[2] = "";
                objects[3] = FieldInfoHolder.FIELD_INFO;
                GeneratedMessageBase instance = DEFAULT_INSTANCE;
                return new MessageStructInfo2(instance, "", objects);
            case 3:
                return new ExpiryMessage();
            case 4:
                return new ReflectionFactory(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // The null check is repeated inside the synchronized block, so only the first
                // caller builds the InstanceParser and later callers read it straight from the
                // volatile field.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ExpiryMessage.class) {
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

    private static final ExpiryMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    static {
        ExpiryMessage instance = new ExpiryMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageBase.registerDefaultInstance(ExpiryMessage.class, instance);
    }
}
