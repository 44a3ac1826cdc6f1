package BriveVo;

public final class TownInfoMessage extends ProtoMessage {
    private static volatile ProtoParser PARSER = null;
    private static final TownInfoMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private String townId_ = "";
    private String countyName_ = "";
    private long startedAt_;
    private long endedAt_;
    private long fetchedAt_;

    static {
        TownInfoMessage townInfoMessage = new TownInfoMessage();
        DEFAULT_INSTANCE = townInfoMessage;
        ProtoMessage.registerDefaultInstance(TownInfoMessage.class, townInfoMessage);
    }

    public static TownInfoMessage parseFrom(ProtoInput input) {
        TownInfoMessage townInfoMessage = DEFAULT_INSTANCE;
        ProtoRegistry defaultRegistry = ProtoRegistry.DEFAULT;
        int defaultValue = ProtoDefaults.DEFAULT_INT;
        ProtoMessage message = ProtoMessage.parseMessage(townInfoMessage, input, ProtoRegistry.EMPTY);
        ProtoMessage.checkInitialized(message);
        return (TownInfoMessage) message;
    }

    public static TownInfoMessage parseFrom(ProtoInput input, ProtoRegistry registry) {
        return (TownInfoMessage) parseMessage(DEFAULT_INSTANCE, input, registry);
    }

    public static TownInfoBuilder newBuilder() {
        return (TownInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static TownInfoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final long getFetchedAt() {
        return this.fetchedAt_;
    }

    public final void setTownId(String str) {
        str.getClass();
        this.bitField0_ |= 1;
        this.townId_ = str;
    }

    public final void setCountyName(String str) {
        str.getClass();
        this.bitField0_ |= 2;
        this.countyName_ = str;
    }

    public final void setStartedAt(long j) {
        this.bitField0_ |= 4;
        this.startedAt_ = j;
    }

    public final void setEndedAt(long j) {
        this.bitField0_ |= 8;
        this.endedAt_ = j;
    }

    public final void setFetchedAt(long j) {
        this.bitField0_ |= 16;
        this.fetchedAt_ = j;
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessage argument) {
        switch (ProtoMethods.ordinal(method)) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
            case 3:
                return new TownInfoMessage();
            case 4:
                return new TownInfoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (TownInfoMessage.class) {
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

    public final String getTownId() {
        return this.townId_;
    }

    public final String getCountyName() {
        return this.countyName_;
    }

    public final long getStartedAt() {
        return this.startedAt_;
    }

    public final long getEndedAt() {
        return this.endedAt_;
    }
}
