/*
 * DataStore protobuf-lite message holding an optional SyncDetail, a bytes state field and two long
 * fields, with presence bits kept in bitField0_. The default instance is registered with
 * GeneratedMessageLite when the class loads and serves as the prototype for new instances,
 * builders and the parser. dynamicMethod answers the runtime by the MethodToInvoke ordinal.
 */
package BriveVo;

import androidx.datastore.preferences.protobuf.ByteString;
import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.Parser;

public final class SyncState extends GeneratedMessageLite {
    private static final SyncState DEFAULT_INSTANCE;
    private static volatile Parser PARSER = null;
    private int bitField0_;
    private SyncDetail detail_;
    private ByteString state_ = ByteString.EMPTY;
    private long startAt_;
    private long updatedAt_;

    static {
        SyncState syncState = new SyncState();
        DEFAULT_INSTANCE = syncState;
        GeneratedMessageLite.registerDefaultInstance(SyncState.class, syncState);
    }

    public static SyncState getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Ordinals 0 and 2 to 6 return the initialized flag, message info, a new instance, a
        // GenericBuilder, the default instance and the shared parser; ordinal 1 has no case.
        switch (method.ordinal()) {
            case 0:
                // Returns 1 unconditionally, so the message always reports itself initialized.
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new SyncState();
            case 4:
                return new GenericBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is created once, lazily, under the class lock; the second read inside
                // the lock stops a racing thread from building another.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SyncState.class) {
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

    public final SyncDetail getStatsDetail() {
        SyncDetail syncDetail = this.detail_;
        // An unset detail yields SyncDetail's default instance rather than null.
        return syncDetail == null ? SyncDetail.getDefaultInstance() : syncDetail;
    }

    public final ByteString getState() {
        // state_ starts as ByteString.EMPTY, so this never returns null.
        return this.state_;
    }

    public final long getUpdatedAt() {
        return this.updatedAt_;
    }
}
