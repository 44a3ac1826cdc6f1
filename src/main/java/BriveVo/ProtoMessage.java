/*
 * Protobuf-lite message class for the DataStore preferences runtime, holding an int bit field and
 * a long timestamp. dynamicMethod answers the runtime's requests, chosen by the MethodToInvoke
 * ordinal. The static block registers the default instance so the runtime can find it by class,
 * and new builders are made from that instance.
 */
package BriveVo;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.Parser;

public final class ProtoMessage extends GeneratedMessageLite {
    private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
    private static volatile Parser DEFAULT_PARSER;
    private int bitField;
    private long timestamp;

    /**
     * createBuilder calls back into dynamicMethod with the builder ordinal (4), which returns a
     * ProtoBuilder over the default instance.
     */
    public static ProtoBuilder newBuilder() {
        return (ProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        int method = methodToInvoke.ordinal();
        if (method == 0) {
            // Ordinal 0 asks whether the message is initialized, and it always answers 1.
            return (byte) 1;
        }
        if (method == 2) {
            Object[] objArr = {"", ""};
            return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
        } else if (method == 3) {
            return new ProtoMessage();
        } else {
            if (method == 4) {
                return new ProtoBuilder(DEFAULT_INSTANCE);
            }
            if (method == 5) {
                return DEFAULT_INSTANCE;
            }
            if (method != 6) {
                // Any ordinal not handled above ends in a NullPointerException from throw null.
                throw null;
            }
            // Lazily creates the shared parser.
            Parser parser = DEFAULT_PARSER;
            // Uses double-checked locking: it reads the volatile field, locks, then checks again.
            // So only one parser is created even when threads race, and other threads see it once
            // it is published.
            if (parser == null) {
                synchronized (ProtoMessage.class) {
                    parser = DEFAULT_PARSER;
                    if (parser == null) {
                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        DEFAULT_PARSER = parser;
                    }
                }
            }
            return parser;
        }
    }

    static {
        registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    public final void setTimestamp(long j) {
        this.timestamp = j;
    }

    public final void setVersion(int i) {
        // Stores the argument minus 2, so setVersion(3) leaves 1 in bitField.
        this.bitField = i - 2;
    }
}
