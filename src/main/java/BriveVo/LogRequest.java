/*
 * Lite protobuf message with a bit field, one boolean and three strings that start empty. The
 * runtime reaches it only through dynamicMethod and the default instance registered in the static
 * block.
 */
package BriveVo;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.Parser;

public final class LogRequest extends GeneratedMessageLite {
    private static final LogRequest DEFAULT_INSTANCE = new LogRequest();
    private static volatile Parser PARSER = null;
    private int bitField0_;
    private boolean flag_;
    private String requestId_ = "";
    private String projectId_ = "";
    private String source_ = "";

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Same dispatch as the other messages: 0 initialized, 2 message info, 3 new instance, 4 a
        // SiteListBuilder over the default instance, 5 default instance, 6 a lazily made parser;
        // other ordinals throw NullPointerException.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new LogRequest();
            case 4:
                return new SiteListBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (LogRequest.class) {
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
        GeneratedMessageLite.registerDefaultInstance(LogRequest.class, DEFAULT_INSTANCE);
    }
}
