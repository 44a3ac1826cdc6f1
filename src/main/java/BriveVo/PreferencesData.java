/*
 * A protobuf-lite message with one map field, preferences_ (field number 1), whose entries have
 * string keys and PreferencesProto.Value values, as described by DefaultSettingsHolder.settings.
 * The protobuf runtime drives it through dynamicMethod, which supplies the initialization flag,
 * the schema, new instances, a PreferencesProto builder, the default instance and a lazily built
 * parser. parseFrom reads a whole message from a file stream and turns every failure into
 * InvalidProtocolBufferException, rethrown unchecked. The map starts as the shared immutable empty
 * field and is copied on the first write through ensureMutablePreferences.
 */
package BriveVo;

import androidx.datastore.preferences.protobuf.CodedInputStream;
import androidx.datastore.preferences.protobuf.ExtensionRegistryLite;
import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;
import androidx.datastore.preferences.protobuf.MapFieldLite;
import androidx.datastore.preferences.protobuf.Parser;
import androidx.datastore.preferences.protobuf.UninitializedMessageException;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Map;

public final class PreferencesData extends GeneratedMessageLite<PreferencesData, PreferencesProto> {
    private static final PreferencesData DEFAULT_INSTANCE;
    public static final int PREFERENCES_FIELD_NUMBER = 1;
    /**
     * volatile so the double-checked creation in dynamicMethod publishes a fully built parser.
     */
    private static volatile Parser<PreferencesData> PARSER;
    /**
     * Shared immutable empty field, so writing to it directly would fail; mutate only through
     * ensureMutablePreferences.
     */
    private MapFieldLite preferences_ = MapFieldLite.emptyMapField();

    static {
        PreferencesData preferencesData = new PreferencesData();
        DEFAULT_INSTANCE = preferencesData;
        GeneratedMessageLite.registerDefaultInstance(PreferencesData.class, preferencesData);
    }

    public static PreferencesProto newBuilder() {
        return (PreferencesProto) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Empty input is valid protobuf and yields a message with an empty map. Malformed input ends
     * in InvalidProtocolBufferException, thrown without being declared.
     */
    public static PreferencesData parseFrom(FileInputStream fileInputStream) {
        try {
            GeneratedMessageLite defaultInstance = DEFAULT_INSTANCE;
            CodedInputStream input = CodedInputStream.newInstance(fileInputStream);
            ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
            GeneratedMessageLite message;
            try {
                // Merges the stream into a new mutable instance through the message's schema and
                // freezes it; a stream error comes back as InvalidProtocolBufferException.
                message = parsePartialFrom(DEFAULT_INSTANCE, input);
            } catch (InvalidProtocolBufferException e) {
                throw e;
            } catch (UninitializedMessageException e) {
                throw new InvalidProtocolBufferException(e.getMessage());
            } catch (IOException e) {
                // An IOException that only wraps a parse error is unwrapped. Any other IOException
                // becomes a parse error that keeps it as its cause.
                if (e.getCause() instanceof InvalidProtocolBufferException) {
                    throw (InvalidProtocolBufferException) e.getCause();
                }
                throw new InvalidProtocolBufferException(e.getMessage(), e);
            } catch (RuntimeException e) {
                // A RuntimeException is unwrapped the same way, but otherwise passes through
                // unchanged.
                if (e.getCause() instanceof InvalidProtocolBufferException) {
                    throw (InvalidProtocolBufferException) e.getCause();
                }
                throw e;
            }
            // Case 0 of dynamicMethod reports the message as initialized, so this check passes for
            // every parsed message.
            if (!GeneratedMessageLite.isInitialized(message, true)) {
                Throwable e = new UninitializedMessageException(message);
                throw new InvalidProtocolBufferException(e.getMessage());
            }
            return (PreferencesData) message;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // The ordinals follow GeneratedMessageLite.MethodToInvoke: memoized-is-initialized get and
        // set, build message info, new mutable instance, new builder, default instance, parser.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                // With no required fields there is no memo to store, so the set request is
                // ignored.
                return null;
            case 2:
                // Links the schema to the preferences_ field and to its map entry default.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"preferences_", DefaultSettingsHolder.settings});
            case 3:
                return new PreferencesData();
            case 4:
                return new PreferencesProto(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<PreferencesData> parser = PARSER;
                if (parser == null) {
                    synchronized (PreferencesData.class) {
                        parser = PARSER;
                        if (parser == null) {
                            // Created at most once under the class lock; later calls take the
                            // volatile fast path.
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<PreferencesData>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final Map getPreferencesMap() {
        // A read-only view; writes go through ensureMutablePreferences.
        return Collections.unmodifiableMap(this.preferences_);
    }

    /**
     * Copy-on-write: the first call on a frozen or default map stores a mutable copy, and later
     * calls return that same copy.
     */
    public final MapFieldLite ensureMutablePreferences() {
        MapFieldLite preferences = this.preferences_;
        if (!preferences.isMutable()) {
            preferences = preferences.mutableCopy();
            this.preferences_ = preferences;
        }
        return preferences;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
