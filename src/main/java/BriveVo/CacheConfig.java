package BriveVo;

import java.util.List;

public final class CacheConfig extends FullMessageBase {
    private static volatile MessageParser PARSER;
    private int bitField0_;
    private long length_;
    private int level_;
    private long weight_;
    private long maxSize_;
    private long offset_;
    private long ttl_;
    private static final CacheConfig DEFAULT_INSTANCE = new CacheConfig();
    private MessageList items_ = MessageArrayList.EMPTY;
    private String name_ = "";

    static {
        FullMessageBase.registerDefaultInstance(CacheConfig.class, DEFAULT_INSTANCE);
    }

    public static CacheConfigEditor newBuilder() {
        return (CacheConfigEditor) DEFAULT_INSTANCE.createBuilder();
    }

    // Dispatches the generated-message operations by their 1-based index.
    @Override
    public final Object dynamicMethod(int method) {
        MessageParser messageParser;
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", CacheEntry.class, "", "", "", "", "", "", ""});
            case 3:
                return new CacheConfig();
            case 4:
                return new CacheConfigEditor(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser messageParser2 = PARSER;
                if (messageParser2 == null) {
                    synchronized (CacheConfig.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new FullParserFactory(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                    return messageParser;
                }
                return messageParser2;
        }
    }

    public final void addAllItems(Iterable iterable) {
        ensureItemsIsMutable();
        MessageLiteBase.addAll(iterable, this.items_);
    }

    public final void addItems(CacheEntry item) {
        item.getClass();
        ensureItemsIsMutable();
        this.items_.add(item);
    }

    public final void clearItems() {
        this.items_ = MessageArrayList.EMPTY;
    }

    public final void ensureItemsIsMutable() {
        MessageList items = this.items_;
        if (((BaseMessageList) items).mutable) {
            return;
        }
        this.items_ = MessageListUtil.mutableCopy(items);
    }

    public final List getItemsList() {
        return this.items_;
    }

    public final int getItemsCount() {
        return this.items_.size();
    }

    public final CacheEntry getItems(int i) {
        return (CacheEntry) this.items_.get(i);
    }

    public final void removeItems(int i) {
        ensureItemsIsMutable();
        this.items_.remove(i);
    }

    public final void setItems(int i, CacheEntry item) {
        ensureItemsIsMutable();
        this.items_.set(i, item);
    }

    public final String getName() {
        return this.name_;
    }

    public final void setName(String value) {
        value.getClass();
        this.bitField0_ |= 1;
        this.name_ = value;
    }

    public final boolean hasOffset() {
        return (this.bitField0_ & 2) != 0;
    }

    public final long getOffset() {
        return this.offset_;
    }

    public final void setOffset(long value) {
        this.bitField0_ |= 2;
        this.offset_ = value;
    }

    public final boolean hasLength() {
        return (this.bitField0_ & 4) != 0;
    }

    public final long getLength() {
        return this.length_;
    }

    public final void setLength(long value) {
        this.bitField0_ |= 4;
        this.length_ = value;
    }

    public final boolean hasLevel() {
        return (this.bitField0_ & 8) != 0;
    }

    public final int getLevel() {
        return this.level_;
    }

    public final void setWeight(long value) {
        this.bitField0_ |= 16;
        this.weight_ = value;
    }

    public final boolean hasMaxSize() {
        return (this.bitField0_ & 32) != 0;
    }

    public final long getMaxSize() {
        return this.maxSize_;
    }

    public final void setMaxSize(long value) {
        this.bitField0_ |= 32;
        this.maxSize_ = value;
    }

    public final boolean hasTtl() {
        return (this.bitField0_ & 64) != 0;
    }

    public final long getTtl() {
        return this.ttl_;
    }

    public final void setTtl(long value) {
        this.bitField0_ |= 64;
        this.ttl_ = value;
    }
}
