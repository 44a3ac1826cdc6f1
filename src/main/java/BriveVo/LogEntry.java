/*
 * Lite protobuf message with a presence bit field, a long field and a string field that starts
 * empty. The protobuf runtime drives it only through dynamicMethod and the default instance
 * registered when the class loads.
 */
package BriveVo;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.Parser;

public final class LogEntry extends GeneratedMessageLite {
    private static final LogEntry DEFAULT_INSTANCE = new LogEntry();
    private static volatile Parser PARSER = null;
    private int bitField0_;
    private long tsMs_;
    private String stage_ = "";

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Ordinals follow GeneratedMessageLite.MethodToInvoke: 0 reports initialized, 2 builds the
        // message info, 3 makes an instance, 4 a builder, 5 the default instance, 6 the parser;
        // any other ordinal throws NullPointerException.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new LogEntry();
            case 4:
                return new MessageBuilderImpl(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked lazy creation: PARSER is volatile, so another thread never sees a
                // half-built parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (LogEntry.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(LogEntry.class, DEFAULT_INSTANCE);
    }
}
