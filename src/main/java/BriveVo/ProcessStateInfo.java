/*
 * Defines a protobuf-lite message pairing an int process id with a byte-string process state, the
 * same layout as ProcessStateDetails but built through MessageBuilderImpl. The registered default
 * instance is the prototype for parsing and builders, and dynamicMethod is how the library obtains
 * instances, the builder and the parser. The state field starts as the empty byte string and its
 * setter refuses null.
 */
package BriveVo;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;
import androidx.datastore.preferences.protobuf.ExtensionRegistryLite;
import androidx.datastore.preferences.protobuf.ByteString;
import androidx.datastore.preferences.protobuf.Parser;

public final class ProcessStateInfo extends GeneratedMessageLite {
    private static final ProcessStateInfo DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int processId_;
    private ByteString processState_;

    static {
        ProcessStateInfo defaultInstance = new ProcessStateInfo();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(ProcessStateInfo.class, defaultInstance);
    }

    public ProcessStateInfo() {
        this.processState_ = ByteString.EMPTY;
    }

    /**
     * Returns the shared parser that dynamicMethod case 6 creates on first use.
     */
    public static Parser defaultParser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Parses against the default instance; malformed bytes raise InvalidProtocolBufferException.
     */
    public static ProcessStateInfo parseFrom(ByteString bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return (ProcessStateInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, registry);
    }

    public static MessageBuilderImpl newBuilder() {
        // Safe to cast only because dynamicMethod case 4 returns a MessageBuilderImpl.
        return (MessageBuilderImpl) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setProcessState(ByteString processState) {
        // Throws NullPointerException for null before the assignment happens.
        processState.getClass();
        this.processState_ = processState;
    }

    // Index 0: initialized marker, 2: schema, 3: new instance, 4: builder, 5: default instance, 6: parser.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                // Reports the message as initialized in every case.
                return (byte) 1;
            case 2:
                Object[] objects = {"", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProcessStateInfo();
            case 4:
                return new MessageBuilderImpl(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                // The second null check inside the lock keeps two racing threads from each making
                // a parser.
                if (parser == null) {
                    synchronized (ProcessStateInfo.class) {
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
                // Ordinals not handled above end in a NullPointerException.
                throw null;
        }
    }

    public final int getProcessId() {
        return this.processId_;
    }

    public final ByteString getProcessState() {
        return this.processState_;
    }
}
