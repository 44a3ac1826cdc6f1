package BriveVo;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.Parser;

/**
 * One entry of a SiteListMessage's sites list.
 */
public final class SiteEntryMessage extends GeneratedMessageLite {
    private static final SiteEntryMessage DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    static {
        SiteEntryMessage message = new SiteEntryMessage();
        DEFAULT_INSTANCE = message;
        registerDefaultInstance(SiteEntryMessage.class, message);
    }

    public SiteEntryMessage() {
    }

    public static SiteEntryMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Index 0: initialized marker, 2: schema, 3: new instance, 4: builder, 5: default instance, 6: parser.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                // No field of it is read, so its schema holds none; parsed fields are kept as unknown fields.
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case 3:
                return new SiteEntryMessage();
            case 4:
                return new MessageBuilderImpl(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SiteEntryMessage.class) {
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
}
