/*
 * Protobuf lite message on the DataStore preferences runtime with three long fields, each -1 after
 * construction. dynamicMethod switches on the MethodToInvoke ordinal. The memoized-initialized
 * query returns 1. Message info goes to newMessageInfo with the default instance. The remaining
 * handled ordinals give a new instance, a MessageBuilderImpl, the default instance, or a
 * DefaultInstanceBasedParser made on first use. An unhandled ordinal, such as setting the memoized
 * state, throws NullPointerException.
 */
package BriveVo;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.Parser;

public final class SizeMessage extends GeneratedMessageLite {
    public SizeMessage() {
        this.minTimeMs_ = -1L;
        this.maxTimeMs_ = -1L;
        this.sortTimeMs_ = -1L;
    }

    private int bitField0_;
    private long minTimeMs_;
    private long maxTimeMs_;
    private long sortTimeMs_;

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke flag, Object arg0, Object arg1) {
        Object result = null;
        switch (flag.ordinal()) {
            // Returning 1 makes the runtime treat every instance as already initialized.
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {
                    "", "",
                    "", "",
                };
                GeneratedMessageLite instance = DEFAULT_INSTANCE;
                return newMessageInfo(instance, "", objects);
            case 3:
                return new SizeMessage();
            case 4:
                return new MessageBuilderImpl(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // The volatile read is rechecked inside the synchronized block, so only one
                // DefaultInstanceBasedParser is ever assigned.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SizeMessage.class) {
                        result = PARSER;
                        if (result == null) {
                            result = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = (Parser) result;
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

    private static final SizeMessage DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    static {
        SizeMessage instance = new SizeMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(SizeMessage.class, instance);
    }
}
