/*
 * Message type on GeneratedMessageBase holding a long that starts at -1 and two ints that start at
 * 1000. These defaults are set in the constructor, so the registered default instance carries them
 * too. dynamicMethod answers method ids: 0 returns 1, 2 a MessageStructInfo2 over the default
 * instance, 3 a new instance, 4 a ReflectionFactory, 5 the default instance, and 6 a parser made
 * once. Every other id throws NullPointerException through throw null.
 */
package BriveVo;

public final class RetentionMessage extends GeneratedMessageBase {
    public RetentionMessage() {
        this.sinceMs_ = -1L;
        this.maxRows_ = 1000;
        this.maxCount_ = 1000;
    }

    private int bitField0_;
    private long sinceMs_;
    private int maxRows_;
    private int maxCount_;

    @Override
    public final Object dynamicMethod(int flag, GeneratedMessageBase message) {
        Object result = null;
        switch (MessageFormatter.getMethodId(flag)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[6];
                objects[0] = "";
                objects[1] = "";
                objects[2] = "";
                objects[3] = FieldInfoHolder.FIELD_INFO;
                objects[4] = "";
                objects[5] = FieldInfoHolder.FIELD_INFO;
                GeneratedMessageBase instance = DEFAULT_INSTANCE;
                return new MessageStructInfo2(instance, "", objects);
            case 3:
                return new RetentionMessage();
            case 4:
                return new ReflectionFactory(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // The volatile PARSER is checked again under the class lock, so concurrent first
                // calls still create only one InstanceParser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (RetentionMessage.class) {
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

    private static final RetentionMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    static {
        RetentionMessage instance = new RetentionMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageBase.registerDefaultInstance(RetentionMessage.class, instance);
    }
}
