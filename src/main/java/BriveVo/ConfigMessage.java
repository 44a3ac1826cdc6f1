/*
 * Defines a protobuf-lite message with two int fields and a presence word, and dynamicMethod
 * answers the library's requests for its parts. A static block creates and registers the default
 * instance that the cases below return or build from.
 */
package BriveVo;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.Parser;

public final class ConfigMessage extends GeneratedMessageLite {
    public static final int FIELD_1 = 1;
    public static final int FIELD_2 = 2;

    private int bitField0;
    private int firstValue;
    private int secondValue;

    private static final ConfigMessage DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    public ConfigMessage() {
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Ordinals follow GeneratedMessageLite.MethodToInvoke: 0 the memoized initialized byte, 2
        // message info, 3 a new instance, 4 a builder, 5 the default, 6 the parser.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ConfigMessage();
            case 4:
                return new MessageBuilderImpl(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // The parser is built once under the class lock, and the volatile read lets later
                // calls skip the lock.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigMessage.class) {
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
                throw null;
        }
    }

    static
    {
        ConfigMessage p = new ConfigMessage();
        DEFAULT_INSTANCE = p;
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage.class, p);
    }
}
