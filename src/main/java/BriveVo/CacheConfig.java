/*
 * Holds a protobuf-lite message of cache settings: a name, six numeric fields and a repeated list
 * of CacheEntry items. setName and the numeric setters record presence in bitField0_, which the
 * has methods test. Each method that changes the list in place first calls ensureItemsIsMutable,
 * so an unmodifiable list is swapped for a private copy before the change. dynamicMethod gives the
 * runtime the default instance, new instances, builders and a lazily built parser.
 */
package BriveVo;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.Internal;
import androidx.datastore.preferences.protobuf.Parser;
import java.util.List;

public final class CacheConfig extends GeneratedMessageLite {
    /**
     * Created lazily in dynamicMethod; volatile so the double-checked locking there publishes a
     * fully built parser to other threads.
     */
    private static volatile Parser PARSER;
    /**
     * Presence bits: 1 name, 2 offset, 4 length, 8 level, 16 weight, 32 maxSize, 64 ttl; for
     * example, setting offset and then ttl gives 66.
     */
    private int bitField0_;
    private long length_;
    private int level_;
    private long weight_;
    private long maxSize_;
    private long offset_;
    private long ttl_;
    private static final CacheConfig DEFAULT_INSTANCE = new CacheConfig();
    /**
     * Starts as the shared empty list; code must call ensureItemsIsMutable before changing it.
     */
    private Internal.ProtobufList items_ = emptyProtobufList();
    private String name_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(CacheConfig.class, DEFAULT_INSTANCE);
    }

    public static MessageBuilderImpl newBuilder() {
        return (MessageBuilderImpl) DEFAULT_INSTANCE.createBuilder();
    }

    // Dispatches the generated-message operations by their 1-based index.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", CacheEntry.class, "", "", "", "", "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new CacheConfig();
            case 4:
                return new MessageBuilderImpl(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Read the volatile field once, then check again under the class lock so only one
                // parser is stored even if threads race.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (CacheConfig.class) {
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

    public final void addAllItems(Iterable iterable) {
        ensureItemsIsMutable();
        addAll(iterable, this.items_);
    }

    public final void addItems(CacheEntry item) {
        // Rejects a null item with NullPointerException before the list is touched.
        item.getClass();
        ensureItemsIsMutable();
        this.items_.add(item);
    }

    public final void clearItems() {
        // Swaps in the shared empty list rather than clearing in place, so a list already returned
        // by getItemsList keeps its contents.
        this.items_ = emptyProtobufList();
    }

    public final void ensureItemsIsMutable() {
        Internal.ProtobufList items = this.items_;
        if (items.isModifiable()) {
            return;
        }
        this.items_ = mutableCopy(items);
    }

    /**
     * Returns the backing list itself, not a copy, so later changes made through this object can
     * show through it.
     */
    public final List getItemsList() {
        return this.items_;
    }

    public final int getItemsCount() {
        return this.items_.size();
    }

    /**
     * Indexes the backing list directly, so an index outside 0 to getItemsCount()-1 throws from
     * the list.
     */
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
        // A null name throws NullPointerException and leaves both the name and bit 1 unchanged.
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
