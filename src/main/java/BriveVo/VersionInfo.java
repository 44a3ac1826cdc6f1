/*
 * Protobuf lite message with integer major and minor fields. dynamicMethod answers the runtime's
 * requests by ordinal, handing out the shared default instance, new instances, builders and one
 * lazily created parser; the static block registers the default instance with GeneratedMessageLite
 * before any use.
 */
package BriveVo;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class VersionInfo extends GeneratedMessageLite {
    private static final VersionInfo DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int bitField0_;
    private int major_;
    private int minor_;

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke i, Object arg0, Object arg1) {
        // Ordinal 0 returns 1 as the memoized initialized state, so the message always counts as
        // initialized; ordinal 2 gives the message info, and ordinals 3 to 6 give a new instance,
        // a builder, the default instance and the parser; any other ordinal throws.
        int method = i.ordinal();
        if (method != 0) {
            if (method == 2) {
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            } else if (method == 3) {
                return new VersionInfo();
            } else {
                if (method != 4) {
                    if (method == 5) {
                        return DEFAULT_INSTANCE;
                    }
                    if (method != 6) {
                        throw null;
                    }
                    // Double-checked locking on the volatile field creates the parser only once,
                    // even under concurrent calls.
                    Parser messageParser = PARSER;
                    if (messageParser == null) {
                        synchronized (VersionInfo.class) {
                            messageParser = PARSER;
                            if (messageParser == null) {
                                Parser messageParser2 = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                PARSER = messageParser2;
                                messageParser = messageParser2;
                            }
                        }
                    }
                    return messageParser;
                }
                return new GeneratedMessageLite.Builder(DEFAULT_INSTANCE) {
                };
            }
        } else {
            return (byte) 1;
        }
    }

    static {
        VersionInfo versionInfo = new VersionInfo();
        DEFAULT_INSTANCE = versionInfo;
        GeneratedMessageLite.registerDefaultInstance(VersionInfo.class, versionInfo);
    }

    public static VersionInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns 0 when the field is unset.
     */
    public final int getMajor() {
        return this.major_;
    }

    public final int getMinor() {
        return this.minor_;
    }
}
