package BriveVo;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * A hash map kept in flat arrays (Guava's CompactHashMap): entries i hold the key, the value and
 * an int with the key's hash prefix and the link to the next entry of its bucket; the bucket table
 * holds entry index + 1 (0 = empty). Entries stay packed at 0..size-1: removing one moves the last
 * entry into its slot. A bucket chain longer than 9 (hash flooding) switches the map to a plain
 * map (convertToMap) for the rest of its life. metadata holds the table size bits (low 5 bits)
 * and the modification count above them; before the arrays exist it holds the expected size.
 */
public abstract class AbstractCompactMap extends AbstractMap implements Serializable {
    /** What removeHelper returns when the key is absent (a stored value may be null). */
    public static final Object NOT_FOUND = new Object();
    public static final int MAX_HASH_BUCKET_LENGTH = 9;
    public static final int HASH_TABLE_BITS_MASK = 31;
    public static final int MODIFICATION_COUNT_INCREMENT = 32;
    public static final int MAX_SIZE = 1073741823;

    /** The bucket table (byte[], short[] or int[]), or the plain map after a conversion; null until allocated. */
    public transient Object table;
    public transient int[] entries;
    public transient Object[] keys;
    public transient Object[] values;
    public transient int metadata;
    /** Number of entries while the arrays are used. */
    public transient int count;
    public transient Set keySetView;
    public transient Set entrySetView;
    public transient Collection valuesView;

    public AbstractCompactMap(int expectedSize) {
        init(expectedSize);
    }

    /** Remembers the expected size; the arrays are made on the first put. */
    public void init(int expectedSize) {
        Preconditions.checkArgument(expectedSize >= 0);
        this.metadata = Math.max(1, Math.min(expectedSize, MAX_SIZE));
    }

    public final boolean needsAllocation() {
        return this.table == null;
    }

    /** Makes the table and the entry arrays for the expected size; returns that size. */
    public int allocate() {
        Preconditions.checkState(needsAllocation());
        int expectedSize = this.metadata;
        // Next power of two above the expected size, at least 4 buckets.
        int buckets = Math.max(4, Integer.highestOneBit(Math.max(expectedSize + 1, 2) - 1) << 1);
        this.table = PurchaseUsageStore.createTable(buckets);
        setHashTableMask(buckets - 1);
        this.entries = new int[expectedSize];
        this.keys = new Object[expectedSize];
        this.values = new Object[expectedSize];
        return expectedSize;
    }

    /** The plain map the entries moved to after hash flooding, or null while the arrays are used. */
    public final Map delegateOrNull() {
        Object table = this.table;
        return table instanceof Map ? (Map) table : null;
    }

    /** The plain map used after hash flooding. */
    public Map createHashTable(int tableSize) {
        return new LinkedHashMap(tableSize, 1.0f);
    }

    /** Moves every entry, in iteration order, into a plain map that takes over from the arrays. */
    public Map convertToMap() {
        Map map = createHashTable(hashTableMask() + 1);
        for (int i = head(); i >= 0; i = getNext(i)) {
            map.put(this.keys[i], this.values[i]);
        }
        this.table = map;
        this.entries = null;
        this.keys = null;
        this.values = null;
        incrementModCount();
        return map;
    }

    public final int hashTableMask() {
        return (1 << (this.metadata & HASH_TABLE_BITS_MASK)) - 1;
    }

    public final void setHashTableMask(int mask) {
        int bits = Integer.SIZE - Integer.numberOfLeadingZeros(mask);
        this.metadata = PurchaseUsageStore.maskCombine(this.metadata, bits, HASH_TABLE_BITS_MASK);
    }

    public final void incrementModCount() {
        this.metadata += MODIFICATION_COUNT_INCREMENT;
    }

    /** Called when entry index is read or replaced (an access-ordered map would move it). */
    public void onAccess(int index) {
    }

    public final int[] entriesArray() {
        return Objects.requireNonNull(this.entries);
    }

    public final Object[] keysArray() {
        return Objects.requireNonNull(this.keys);
    }

    public final Object[] valuesArray() {
        return Objects.requireNonNull(this.values);
    }

    @Override
    public final Object put(Object key, Object value) {
        if (needsAllocation()) {
            allocate();
        }
        Map delegate = delegateOrNull();
        if (delegate != null) {
            return delegate.put(key, value);
        }
        int[] entries = entriesArray();
        Object[] keys = keysArray();
        Object[] values = valuesArray();
        int newEntryIndex = this.count;
        int newSize = newEntryIndex + 1;
        int hash = PurchaseUsageStore.smearedHash(key);
        int mask = hashTableMask();
        int tableIndex = hash & mask;
        int next = PurchaseUsageStore.tableGet(tableIndex, this.table);
        if (next == 0) {
            if (newSize > mask) {
                mask = resizeTable(mask, PurchaseUsageStore.nextCapacity(mask), hash, newEntryIndex);
            } else {
                PurchaseUsageStore.tableSet(tableIndex, this.table, newEntryIndex + 1);
            }
        } else {
            int entryIndex;
            int entry;
            int hashPrefix = hash & ~mask;
            int bucketLength = 0;
            do {
                entryIndex = next - 1;
                entry = entries[entryIndex];
                if ((entry & ~mask) == hashPrefix && Objects.equals(key, keys[entryIndex])) {
                    Object oldValue = values[entryIndex];
                    values[entryIndex] = value;
                    onAccess(entryIndex);
                    return oldValue;
                }
                next = entry & mask;
                bucketLength++;
            } while (next != 0);
            // A long chain means the keys' hashes collide badly: a plain map takes over.
            if (bucketLength >= MAX_HASH_BUCKET_LENGTH) {
                return convertToMap().put(key, value);
            }
            if (newSize > mask) {
                mask = resizeTable(mask, PurchaseUsageStore.nextCapacity(mask), hash, newEntryIndex);
            } else {
                entries[entryIndex] = PurchaseUsageStore.maskCombine(entry, newEntryIndex + 1, mask);
            }
        }
        resizeMeMaybe(newSize);
        insertEntry(newEntryIndex, key, value, hash, mask);
        this.count = newSize;
        incrementModCount();
        return null;
    }

    /** Stores a new entry at entryIndex, at the end of its bucket chain. */
    public void insertEntry(int entryIndex, Object key, Object value, int hash, int mask) {
        this.entries[entryIndex] = PurchaseUsageStore.maskCombine(hash, 0, mask);
        this.keys[entryIndex] = key;
        this.values[entryIndex] = value;
    }

    /** Grows the entry arrays by half when newSize no longer fits. */
    public final void resizeMeMaybe(int newSize) {
        int entriesSize = this.entries.length;
        if (newSize > entriesSize) {
            int newCapacity = Math.min(MAX_SIZE, (entriesSize + Math.max(1, entriesSize >>> 1)) | 1);
            if (newCapacity != entriesSize) {
                resize(newCapacity);
            }
        }
    }

    public void resize(int newCapacity) {
        this.entries = Arrays.copyOf(this.entries, newCapacity);
        this.keys = Arrays.copyOf(this.keys, newCapacity);
        this.values = Arrays.copyOf(this.values, newCapacity);
    }

    /** Rehashes into a table of newCapacity buckets, placing targetEntryIndex first; returns the new mask. */
    public final int resizeTable(int oldMask, int newCapacity, int targetHash, int targetEntryIndex) {
        int newMask = newCapacity - 1;
        int[] entries = entriesArray();
        this.table = PurchaseUsageStore.rehashTable(this.table, oldMask, newCapacity, targetHash, targetEntryIndex, entries);
        setHashTableMask(newMask);
        return newMask;
    }

    /** Index of key's entry, or -1. */
    public final int indexOf(Object key) {
        if (needsAllocation()) {
            return -1;
        }
        int hash = PurchaseUsageStore.smearedHash(key);
        int mask = hashTableMask();
        int next = PurchaseUsageStore.tableGet(hash & mask, this.table);
        if (next == 0) {
            return -1;
        }
        int hashPrefix = hash & ~mask;
        do {
            int entryIndex = next - 1;
            int entry = this.entries[entryIndex];
            if ((entry & ~mask) == hashPrefix && Objects.equals(key, this.keys[entryIndex])) {
                return entryIndex;
            }
            next = entry & mask;
        } while (next != 0);
        return -1;
    }

    @Override
    public final boolean containsKey(Object key) {
        Map delegate = delegateOrNull();
        return delegate != null ? delegate.containsKey(key) : indexOf(key) != -1;
    }

    @Override
    public final Object get(Object key) {
        Map delegate = delegateOrNull();
        if (delegate != null) {
            return delegate.get(key);
        }
        int index = indexOf(key);
        if (index == -1) {
            return null;
        }
        onAccess(index);
        return this.values[index];
    }

    @Override
    public final Object remove(Object key) {
        Map delegate = delegateOrNull();
        if (delegate != null) {
            return delegate.remove(key);
        }
        Object oldValue = removeHelper(key);
        return oldValue == NOT_FOUND ? null : oldValue;
    }

    /** Removes key's entry and returns its value, or NOT_FOUND. */
    public final Object removeHelper(Object key) {
        if (needsAllocation()) {
            return NOT_FOUND;
        }
        int mask = hashTableMask();
        int index = PurchaseUsageStore.removeFromTable(key, null, mask, this.table, entriesArray(), keysArray(), null);
        if (index == -1) {
            return NOT_FOUND;
        }
        Object oldValue = this.values[index];
        removeEntry(index, mask);
        this.count--;
        incrementModCount();
        return oldValue;
    }

    /**
     * Fills the freed slot dstIndex (already unlinked from its bucket) with the last entry and
     * relinks that entry's bucket to its new index; the last slot is cleared.
     */
    public void removeEntry(int dstIndex, int mask) {
        Object table = this.table;
        int[] entries = entriesArray();
        Object[] keys = keysArray();
        Object[] values = valuesArray();
        int srcIndex = size() - 1;
        if (dstIndex < srcIndex) {
            Object key = keys[srcIndex];
            keys[dstIndex] = key;
            values[dstIndex] = values[srcIndex];
            keys[srcIndex] = null;
            values[srcIndex] = null;
            entries[dstIndex] = entries[srcIndex];
            entries[srcIndex] = 0;
            PurchaseUsageStore.relinkMovedEntry(key, srcIndex, dstIndex, mask, table, entries);
        } else {
            keys[dstIndex] = null;
            values[dstIndex] = null;
            entries[dstIndex] = 0;
        }
    }

    /** Index of the first entry in iteration order, or a negative value when empty. */
    public int head() {
        return isEmpty() ? -1 : 0;
    }

    /** Index of the entry after entryIndex, or a negative value at the end. */
    public int getNext(int entryIndex) {
        return entryIndex + 1 < this.count ? entryIndex + 1 : -1;
    }

    /** Where an iterator continues after the entry at indexRemoved was removed (the last moved into it). */
    public int indexOrDefault(int indexBeforeRemove, int indexRemoved) {
        return indexBeforeRemove - 1;
    }

    @Override
    public void clear() {
        if (needsAllocation()) {
            return;
        }
        incrementModCount();
        Map delegate = delegateOrNull();
        if (delegate != null) {
            // The next put starts over with arrays sized for what the map held.
            this.metadata = Math.max(3, Math.min(size(), MAX_SIZE));
            delegate.clear();
            this.table = null;
            this.count = 0;
        } else {
            Arrays.fill(this.keys, 0, this.count, null);
            Arrays.fill(this.values, 0, this.count, null);
            Object table = this.table;
            if (table instanceof byte[]) {
                Arrays.fill((byte[]) table, (byte) 0);
            } else if (table instanceof short[]) {
                Arrays.fill((short[]) table, (short) 0);
            } else {
                Arrays.fill((int[]) table, 0);
            }
            Arrays.fill(this.entries, 0, this.count, 0);
            this.count = 0;
        }
    }

    @Override
    public final int size() {
        Map delegate = delegateOrNull();
        return delegate != null ? delegate.size() : this.count;
    }

    @Override
    public final boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public final boolean containsValue(Object value) {
        Map delegate = delegateOrNull();
        if (delegate != null) {
            return delegate.containsValue(value);
        }
        for (int i = 0; i < this.count; i++) {
            if (Objects.equals(value, this.values[i])) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Set keySet() {
        Set set = this.keySetView;
        if (set == null) {
            set = new MapView2(this, 1);
            this.keySetView = set;
        }
        return set;
    }

    @Override
    public final Set entrySet() {
        Set set = this.entrySetView;
        if (set == null) {
            set = new MapView2(this, 0);
            this.entrySetView = set;
        }
        return set;
    }

    @Override
    public final Collection values() {
        Collection collection = this.valuesView;
        if (collection == null) {
            collection = new AbstractCollection() {
                @Override
                public Iterator iterator() {
                    Map delegate = delegateOrNull();
                    return delegate != null ? delegate.values().iterator() : new IndexedAccessor(AbstractCompactMap.this, 2);
                }

                @Override
                public int size() {
                    return AbstractCompactMap.this.size();
                }

                @Override
                public void clear() {
                    AbstractCompactMap.this.clear();
                }
            };
            this.valuesView = collection;
        }
        return collection;
    }
}
