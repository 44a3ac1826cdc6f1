package BriveVo;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;
import androidx.datastore.preferences.protobuf.UninitializedMessageException;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Map;

public final class PreferencesData extends GeneratedMessageLite {
    private static final PreferencesData DEFAULT_INSTANCE;
    public static final int PREFERENCES_FIELD_NUMBER = 1;
    private static volatile MessageParser PARSER;
    private PreferenceMapField preferences_ = PreferenceMapField.EMPTY;

    static {
        PreferencesData preferencesData = new PreferencesData();
        DEFAULT_INSTANCE = preferencesData;
        GeneratedMessageLite.registerDefaultInstance(PreferencesData.class, preferencesData);
    }

    public static PreferencesProto newBuilder() {
        return (PreferencesProto) ((MessageBuilder) DEFAULT_INSTANCE.Il(5));
    }

    public static PreferencesData parseFrom(FileInputStream fileInputStream) {
        try {
            GeneratedMessageLite defaultInstance = DEFAULT_INSTANCE;
            ProtoInputStream input = new androidx.datastore.preferences.protobuf.Il(fileInputStream);
            ProtoExtensionRegistry registry = ProtoExtensionRegistry.empty();
            GeneratedMessageLite message = defaultInstance.Ill();
            try {
                ProtoSchema schema = SchemaRegistry.INSTANCE.schemaFor(message.getClass());
                androidx.datastore.preferences.protobuf.lI reader = (androidx.datastore.preferences.protobuf.lI) input.reader;
                schema.mergeFrom(message, reader == null ? new androidx.datastore.preferences.protobuf.lI(input) : reader, registry);
                schema.makeImmutable(message);
            } catch (InvalidProtocolBufferException e) {
                throw e.Illl ? new InvalidProtocolBufferException(e.getMessage(), e) : e;
            } catch (UninitializedMessageException e) {
                throw new InvalidProtocolBufferException(e.getMessage());
            } catch (IOException e) {
                if (e.getCause() instanceof InvalidProtocolBufferException) {
                    throw (InvalidProtocolBufferException) e.getCause();
                }
                throw new InvalidProtocolBufferException(e.getMessage(), e);
            } catch (RuntimeException e) {
                if (e.getCause() instanceof InvalidProtocolBufferException) {
                    throw (InvalidProtocolBufferException) e.getCause();
                }
                throw e;
            }
            if (!GeneratedMessageLite.isInitialized(message, true)) {
                Throwable e = new UninitializedMessageException();
                throw new InvalidProtocolBufferException(e.getMessage());
            }
            return (PreferencesData) message;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object Il(int i) {
        switch (ProtoMethods.index(i)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new MessageInfoData(DEFAULT_INSTANCE, "", new Object[]{"preferences_", DefaultSettingsHolder.settings});
            case 3:
                return new PreferencesData();
            case 4:
                return new PreferencesProto(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (PreferencesData.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LazyInitializer();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                InternalErrors.fail();
                return null;
        }
    }

    public final Map getPreferencesMap() {
        return Collections.unmodifiableMap(this.preferences_);
    }

    public final PreferenceMapField ensureMutablePreferences() {
        PreferenceMapField preferences = this.preferences_;
        if (!preferences.isMutable) {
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
