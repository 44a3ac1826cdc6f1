/*
 * Protobuf-lite message for the DataStore runtime. It holds a long list, four object lists and a
 * millisecond timestamp. Only the default instance and the runtime hook are exposed. dynamicMethod
 * switches on the MethodToInvoke ordinal as the runtime calls it, and the static block registers
 * DEFAULT_INSTANCE under this class.
 */
package BriveVo;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.Internal;
import androidx.datastore.preferences.protobuf.Parser;

public final class ProtoSettings extends GeneratedMessageLite {
    private static final ProtoSettings DEFAULT_INSTANCE = new ProtoSettings();
    private static volatile Parser DEFAULT_PARSER;
    private Internal.LongList mode = emptyLongList();
    private Internal.ProtobufList sortOrder = emptyProtobufList();
    /**
     * Each of these lists is set from the one before, so sortOrder, filterOrder, sizeOrder and
     * displayOrder all start out as the same empty list object.
     */
    private Internal.ProtobufList filterOrder = sortOrder;
    private Internal.ProtobufList sizeOrder = filterOrder;
    private Internal.ProtobufList displayOrder = sizeOrder;
    private long timestampMillis;

    public static ProtoSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                // Ordinal 0 always reports the message as initialized.
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoSettings();
            case 4:
                // Ordinal 4 returns a MessageBuilderImpl over the default instance rather than a
                // new empty message.
                return new MessageBuilderImpl(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Uses the same double-checked, volatile-published lazy parser pattern, so only
                // one parser is made per class.
                Parser parser = DEFAULT_PARSER;
                if (parser == null) {
                    synchronized (ProtoSettings.class) {
                        parser = DEFAULT_PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            DEFAULT_PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                // Ordinal 1 and any other unhandled ordinal end in a NullPointerException.
                throw null;
        }
    }

    static {
        registerDefaultInstance(ProtoSettings.class, DEFAULT_INSTANCE);
    }
}
