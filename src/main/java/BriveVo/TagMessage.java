/*
 * Message type on GeneratedMessageBase with an int and a long, the long starting at -1.
 * dynamicMethod answers method ids: 0 returns 1, 2 a MessageStructInfo2 over the default instance,
 * 3 a new instance, 4 a ReflectionFactory, 5 the default instance, and 6 a parser made on first
 * request. Any other id throws NullPointerException. Its layout array uses
 * FieldInfoHolder.TAG_FIELD_INFO, not FIELD_INFO.
 */
package BriveVo;

public final class TagMessage extends GeneratedMessageBase {
    public TagMessage() {
        this.lastId_ = -1L;
    }

    private int bitField0_;
    private int tag_;
    private long lastId_;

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
                objects[2] = FieldInfoHolder.TAG_FIELD_INFO;
                objects[3] = "";
                GeneratedMessageBase instance = DEFAULT_INSTANCE;
                return new MessageStructInfo2(instance, "", objects);
            case 3:
                return new TagMessage();
            case 4:
                return new ReflectionFactory(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // The second null check under the class lock keeps racing threads from each
                // creating an InstanceParser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (TagMessage.class) {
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

    private static final TagMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    static {
        TagMessage instance = new TagMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageBase.registerDefaultInstance(TagMessage.class, instance);
    }
}
