package BriveVo;

public final class SyncState extends ProtoMessage {
    private static final SyncState DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER = null;
    private int bitField0_;
    private SyncDetail detail_;
    private ProtoBytes state_ = ProtoBytes.EMPTY;
    private long startAt_;
    private long updatedAt_;

    static {
        SyncState syncState = new SyncState();
        DEFAULT_INSTANCE = syncState;
        ProtoMessage.registerDefaultInstance(SyncState.class, syncState);
    }

    public static SyncState getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessage argument) {
        switch (ProtoMethods.ordinal(method)) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new SyncState();
            case 4:
                return new GenericBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (SyncState.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultProtoParser(DEFAULT_INSTANCE);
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
        return syncDetail == null ? SyncDetail.getDefaultInstance() : syncDetail;
    }

    public final ProtoBytes getState() {
        return this.state_;
    }

    public final long getUpdatedAt() {
        return this.updatedAt_;
    }
}
