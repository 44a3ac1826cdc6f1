/*
 * Protobuf-lite message whose behaviour is driven by dynamicMethod. The GeneratedMessageLite
 * runtime calls it with a MethodToInvoke to ask for initialization state, message info, a new
 * instance, a builder, the default instance or the parser. The static initializer creates and
 * registers the single default instance when the class is initialized, before any such request can
 * be answered. The parser is built lazily from that instance.
 */
package BriveVo;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.Parser;

public final class ProtoMessage2 extends GeneratedMessageLite {
    /**
     * Volatile, so the double-checked creation in dynamicMethod publishes a fully built parser to
     * other threads.
     */
    private static volatile Parser PARSER;
    private static final ProtoMessage2 DEFAULT_INSTANCE;
    private int bitField0_;
    private int flags_;
    private int height_;
    private int id_;
    private int code_;
    private int count_;
    private boolean enabled_;
    private String name_ = "";

    static {
        // Registering lets the runtime find the default instance by class; the parser and the
        // builder returned below both start from it.
        ProtoMessage2 messageLite = new ProtoMessage2();
        DEFAULT_INSTANCE = messageLite;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage2.class, messageLite);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke dynamicInvokeInt, Object arg0, Object arg1) {
        int ordinal = dynamicInvokeInt.ordinal();
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            if (ordinal != 6) {
                                // Reached for ordinal 1 and for any ordinal above 6; throw null
                                // raises a NullPointerException.
                                throw null;
                            } else if (PARSER == null) {
                                synchronized (ProtoMessage2.class) {
                                    // Second check inside the lock, so two threads that both
                                    // passed the first null test still create only one parser.
                                    if (PARSER == null) {
                                        PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                    }
                                }
                                return PARSER;
                            } else {
                                return PARSER;
                            }
                        } else {
                            return DEFAULT_INSTANCE;
                        }
                    } else {
                        return new SiteListBuilder(DEFAULT_INSTANCE);
                    }
                } else {
                    return new ProtoMessage2();
                }
            } else {
                Object[] objects = {"", "", "", "", "", "", "", ""};
                ProtoMessage2 instance = DEFAULT_INSTANCE;
                // The runtime reads the info string and the object array to map wire data onto
                // this message's fields.
                return newMessageInfo(instance, "", objects);
            }
        } else {
            // Ordinal 0 answers the memoized-initialized query with 1, so instances always count
            // as initialized.
            return (byte) 1;
        }
    }
}
