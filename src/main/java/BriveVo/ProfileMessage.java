/*
 * Protobuf-lite message with a nested SettingsMessage, a retry count and an interval, run by the
 * DataStore protobuf runtime through dynamicMethod. The static block creates and registers the
 * default instance before builder(), parseFrom or the parser can use it. Setters change the
 * instance in place; bitField0 records whether config_ was set, and getConfig falls back to the
 * SettingsMessage default when it was not.
 */
package BriveVo;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;
import androidx.datastore.preferences.protobuf.ExtensionRegistryLite;
import androidx.datastore.preferences.protobuf.ByteString;
import androidx.datastore.preferences.protobuf.Parser;

public final class ProfileMessage extends GeneratedMessageLite {
    private static final ProfileMessage DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    /**
     * Bit 0 marks config_ as set; setConfig turns it on and no method here clears it.
     */
    private int bitField0;
    private SettingsMessage config_;
    private int retryCount_;
    private int interval_;

    static {
        ProfileMessage profileMessage = new ProfileMessage();
        DEFAULT_INSTANCE = profileMessage;
        GeneratedMessageLite.registerDefaultInstance(ProfileMessage.class, profileMessage);
    }

    /**
     * createBuilder reaches dynamicMethod case 4, which returns an AppConfigBuilder seeded with
     * the default instance, hence this cast.
     */
    public static AppConfigBuilder builder() {
        return (AppConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProfileMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final void setConfig(SettingsMessage config) {
        this.config_ = config;
        this.bitField0 |= 1;
    }

    public final void setRetryCount(int i) {
        this.retryCount_ = i;
    }

    public static ProfileMessage parseFrom(ByteString data, ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
        return (ProfileMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensions);
    }

    // 0 = initialization flag, 2 = schema info, 3 = new instance, 4 = new builder, 5 = default instance, 6 = parser.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProfileMessage();
            case 4:
                return new AppConfigBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Double-checked lazy creation: the volatile PARSER is read again under the class
                // lock, so concurrent first calls build one parser and later calls skip the lock.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ProfileMessage.class) {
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

    /**
     * Never returns null: an unset config reads as the SettingsMessage default instance.
     */
    public final SettingsMessage getConfig() {
        SettingsMessage config = this.config_;
        if (config == null) {
            config = SettingsMessage.getDefaultInstance();
        }
        return config;
    }

    public final int getRetryCount() {
        return this.retryCount_;
    }

    public final int getInterval() {
        return this.interval_;
    }
}
