/*
 * DataStore protobuf-lite message holding an optional TownInfoMessage and two bytes fields, with
 * presence tracked in bitField0_. Besides dynamicMethod, it exposes parseFrom, which decodes a
 * byte array or a CodedInputStream with a given extension registry, and getters for its three
 * fields. The static default instance is registered when the class loads and is the prototype for
 * parsing, for new instances and for the parser.
 */
package BriveVo;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;
import androidx.datastore.preferences.protobuf.ExtensionRegistryLite;
import androidx.datastore.preferences.protobuf.ByteString;
import androidx.datastore.preferences.protobuf.CodedInputStream;
import androidx.datastore.preferences.protobuf.Parser;

public final class UserPreferences extends GeneratedMessageLite {
    private static final UserPreferences DEFAULT_INSTANCE;
    private static volatile Parser PARSER = null;
    private int bitField0_;
    private TownInfoMessage townInfo_;
    private ByteString firstValue_ = ByteString.EMPTY;
    private ByteString secondValue_ = ByteString.EMPTY;

    static {
        UserPreferences defaultInstance = new UserPreferences();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(UserPreferences.class, defaultInstance);
    }

    public static UserPreferences parseFrom(byte[] bArr, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        // Throws InvalidProtocolBufferException when the bytes do not form a valid message.
        return (UserPreferences) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, registry);
    }

    public static UserPreferences parseFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return (UserPreferences) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Case 4 returns a GenericBuilder rather than a type-specific builder; case 6 builds the
        // parser once under the class lock.
        switch (method.ordinal()) {
            case 0:
                // Returns 1 unconditionally, so the message always counts as initialized.
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new UserPreferences();
            case 4:
                return new GenericBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (UserPreferences.class) {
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

    public final TownInfoMessage getTownInfo() {
        TownInfoMessage defaultInstance = this.townInfo_;
        // An absent townInfo reads as TownInfoMessage's default instance, so callers get empty
        // strings and zero longs rather than null.
        return defaultInstance == null ? TownInfoMessage.getDefaultInstance() : defaultInstance;
    }

    public final ByteString getFirstValue() {
        // Both bytes fields start as ByteString.EMPTY, so neither getter returns null for an unset
        // field.
        return this.firstValue_;
    }

    public final ByteString getSecondValue() {
        return this.secondValue_;
    }
}
