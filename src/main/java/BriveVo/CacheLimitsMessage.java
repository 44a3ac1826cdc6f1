/*
 * Message type on GeneratedMessageBase with four int fields, each set to 1000 by the constructor.
 * dynamicMethod answers by method id: 0 returns 1, 2 returns a MessageStructInfo2 built over the
 * default instance, 3 a new instance, 4 a ReflectionFactory, 5 the shared default instance, and 6
 * a parser created once and reused. Any other id ends in a NullPointerException from throw null.
 * The static block builds and registers the default instance when the class loads, and it carries
 * the same 1000 defaults as any new instance.
 */
package BriveVo;

public final class CacheLimitsMessage extends GeneratedMessageBase {
    public CacheLimitsMessage() {
        this.maxItems_ = 1000;
        this.maxPages_ = 1000;
        this.maxBuckets_ = 1000;
        this.maxBytes_ = 1000;
    }

    private int bitField0_;
    private int maxItems_;
    private int maxPages_;
    private int maxBuckets_;
    private int maxBytes_;

    @Override
    public final Object dynamicMethod(int flag, GeneratedMessageBase message) {
        Object result = null;
        switch (MessageFormatter.getMethodId(flag)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[9];
                objects[0] = "";
                objects[1] = "";
                objects[2] = FieldInfoHolder.FIELD_INFO;
                objects[3] = "";
                objects[4] = FieldInfoHolder.FIELD_INFO;
                objects[5] = "";
                objects[6] = FieldInfoHolder.FIELD_INFO;
                objects[7] = "";
                objects[8] = FieldInfoHolder.FIELD_INFO;
                GeneratedMessageBase instance = DEFAULT_INSTANCE;
                return new MessageStructInfo2(instance, "", objects);
            case 3:
                return new CacheLimitsMessage();
            case 4:
                return new ReflectionFactory(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // The volatile field is read once into a local; the null check is repeated under
                // the class lock so that racing threads create only one InstanceParser and all of
                // them return it.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (CacheLimitsMessage.class) {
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

    private static final CacheLimitsMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    static {
        CacheLimitsMessage instance = new CacheLimitsMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageBase.registerDefaultInstance(CacheLimitsMessage.class, instance);
    }
}
