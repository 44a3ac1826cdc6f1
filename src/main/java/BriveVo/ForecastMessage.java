package BriveVo;

import java.util.List;

public final class ForecastMessage extends GeneratedMessageBase {
    private static final ForecastMessage defaultInstance;
    private int bitField0;
    private int level;
    private ItemList items;
    private Object payload;
    private int payloadCase;
    private static volatile MessageParser parser;

    public ForecastMessage() {
        this.payloadCase = 0;
        this.items = ArrayItemList.EMPTY;
    }

    @Override
    public final Object dispatch(int method, GeneratedMessageBase arg) {
        switch (StringUtils.getMethodCode(method)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", TownInfoMessage.class, SyncState.class, "", FieldInfoHolder.LEVEL_VERIFIER, ""};
                MessageStructInfo2 prepacked = new MessageStructInfo2(this.defaultInstance, "", objects);
                return prepacked;
            case 3:
                return new ForecastMessage();
            case 4:
                return new ForecastMessageBuilder(this.defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                MessageParser parser = this.parser;
                if (parser == null) {
                    synchronized (ForecastMessage.class) {
                        parser = this.parser;
                        if (parser == null) {
                            parser = new InstanceParser(this.defaultInstance);
                            this.parser = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public final TownInfoMessage getTextPayload() {
        return this.payloadCase == 1 ? (TownInfoMessage) this.payload : TownInfoMessage.getDefaultInstance();
    }

    public final void setTextPayload(TownInfoMessage townInfoMessage) {
        townInfoMessage.getClass();
        this.payload = townInfoMessage;
        this.payloadCase = 1;
    }

    public final SyncState getImagePayload() {
        return this.payloadCase == 2 ? (SyncState) this.payload : SyncState.getDefaultInstance();
    }

    public final void setImagePayload(SyncState syncState) {
        syncState.getClass();
        this.payload = syncState;
        this.payloadCase = 2;
    }

    public static ForecastMessage parseFrom(ByteString2 byteString2) {
        GeneratedMessageBase generatedMessageBase = ForecastMessage.defaultInstance;
        ExtensionRegistry extensionRegistry = ExtensionRegistry.EMPTY_REGISTRY;
        int i = MemoryHolder.ZERO;
        GeneratedMessageBase parsePartialFrom = GeneratedMessageBase.parsePartialFrom(generatedMessageBase, byteString2, ExtensionRegistry.GLOBAL_REGISTRY);
        GeneratedMessageBase.checkInitialized(parsePartialFrom);
        return (ForecastMessage) parsePartialFrom;
    }

    public static ForecastMessageBuilder newBuilder() {
        return (ForecastMessageBuilder) defaultInstance.newBuilderForType();
    }

    public final void setLevel(CpuArch level) {
        this.level = level.number;
        this.bitField0 |= 1;
    }

    public final CpuArch getLevel() {
        CpuArch forNumber = CpuArch.forNumber(this.level);
        return forNumber == null ? CpuArch.UNSUPPORTED : forNumber;
    }

    public final List getItemsList() {
        return this.items;
    }

    public final void addItems(ItemList values) {
        if (!((ListMutabilityFlags) this.items).mutable) {
            int size = ((ArrayItemList) this.items).size;
            this.items = ((ArrayItemList) this.items).withCapacity(size + size);
        }
        MessageBuilderBase.addAll(values, this.items);
    }

    static {
        ForecastMessage generatedMessageBase = new ForecastMessage();
        defaultInstance = generatedMessageBase;
        GeneratedMessageBase.registerDefaultInstance(ForecastMessage.class, generatedMessageBase);
    }

    public static ForecastMessage getDefaultInstance() {
        return defaultInstance;
    }
}
