/*
 * Defines a protobuf-lite message holding two int fields, count and total, built around one shared
 * default instance. The static block registers that instance with the library. parseFrom and
 * newBuilder both start from that instance, and the library calls dynamicMethod to get new
 * instances, builders, the default and the parser.
 */
package BriveVo;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;
import androidx.datastore.preferences.protobuf.ExtensionRegistryLite;
import androidx.datastore.preferences.protobuf.ByteString;
import androidx.datastore.preferences.protobuf.Parser;

public final class CounterInfo extends GeneratedMessageLite {
    private static final CounterInfo DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int count_;
    private int total_;

    static {
        CounterInfo defaultInstance = new CounterInfo();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(CounterInfo.class, defaultInstance);
    }

    public CounterInfo() {
    }

    /**
     * Parses the bytes with the default instance as the prototype; malformed input raises
     * InvalidProtocolBufferException.
     */
    public static CounterInfo parseFrom(ByteString bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return (CounterInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, registry);
    }

    /**
     * The cast holds because dynamicMethod case 4 returns a CounterInfoBuilder.
     */
    public static CounterInfoBuilder newBuilder() {
        return (CounterInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Writes the field on this instance in place.
     */
    public final void setCount(int count) {
        this.count_ = count;
    }

    // Index 0: initialized marker, 2: schema, 3: new instance, 4: builder, 5: default instance, 6: parser.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                // Reports every instance as initialized.
                return (byte) 1;
            case 2:
                Object[] objects = {"", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new CounterInfo();
            case 4:
                return new CounterInfoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Double-checked locking on the volatile field creates the parser once, lazily,
                // even under concurrent first calls.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (CounterInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                // Any other ordinal ends in a NullPointerException.
                throw null;
        }
    }

    public final int getCount() {
        return this.count_;
    }

    public final int getTotal() {
        return this.total_;
    }
}
