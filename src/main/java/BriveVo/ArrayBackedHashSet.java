package BriveVo;

import java.io.Serializable;
import java.util.AbstractSet;
import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;

/**
 * A hash set kept in flat arrays (Guava's CompactHashSet), the set counterpart of
 * AbstractCompactMap: elements stay packed at 0..size-1, the bucket table holds entry index + 1
 * (0 = empty), and a bucket chain longer than 9 (hash flooding) switches the set to a plain
 * LinkedHashSet. metadata holds the table size bits (low 5 bits) and the modification count
 * above them; before the arrays exist it holds the expected size.
 */
public abstract class ArrayBackedHashSet extends AbstractSet implements Serializable {
    public static final int MAX_HASH_BUCKET_LENGTH = 9;
    public static final int HASH_TABLE_BITS_MASK = 31;
    public static final int MODIFICATION_COUNT_INCREMENT = 32;
    public static final int MAX_SIZE = 1073741823;

    /** The bucket table (byte[], short[] or int[]), or the plain set after a conversion; null until allocated. */
    public transient Object table;
    public transient int[] entries;
    public transient Object[] elements;
    public transient int metadata;
    public transient int count;

    public ArrayBackedHashSet(int expectedSize) {
        deallocateEntry(expectedSize);
    }

    /** Forgets the arrays' sizing and remembers the expected size; the arrays are made on the first add. */
    public void deallocateEntry(int expectedSize) {
        Preconditions.checkArgument(expectedSize >= 0);
        this.metadata = Math.max(1, Math.min(expectedSize, MAX_SIZE));
    }

    public final boolean isUnallocated() {
        return this.table == null;
    }

    /** Makes the table and the entry arrays for the expected size; returns that size. */
    public int allocateEntries() {
        Preconditions.checkState(isUnallocated());
        int expectedSize = this.metadata;
        // Next power of two above the expected size, at least 4 buckets.
        int buckets = Math.max(4, Integer.highestOneBit(Math.max(expectedSize + 1, 2) - 1) << 1);
        this.table = PurchaseUsageStore.createTable(buckets);
        setHashTableMask(buckets - 1);
        this.entries = new int[expectedSize];
        this.elements = new Object[expectedSize];
        return expectedSize;
    }

    /** The plain set the elements moved to after hash flooding, or null while the arrays are used. */
    public final Set delegateOrNull() {
        Object table = this.table;
        return table instanceof Set ? (Set) table : null;
    }

    /** Moves every element, in iteration order, into a LinkedHashSet that takes over from the arrays. */
    public LinkedHashSet convertToLinkedHashSet() {
        LinkedHashSet set = new LinkedHashSet(hashTableMask() + 1, 1.0f);
        for (int i = getFirstEntry(); i >= 0; i = getNext(i)) {
            set.add(this.elements[i]);
        }
        this.table = set;
        this.entries = null;
        this.elements = null;
        incrementModCount();
        return set;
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

    @Override
    public final boolean add(Object object) {
        if (isUnallocated()) {
            allocateEntries();
        }
        Set delegate = delegateOrNull();
        if (delegate != null) {
            return delegate.add(object);
        }
        int[] entries = Objects.requireNonNull(this.entries);
        Object[] elements = Objects.requireNonNull(this.elements);
        int newEntryIndex = this.count;
        int newSize = newEntryIndex + 1;
        int hash = PurchaseUsageStore.smearedHash(object);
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
                if ((entry & ~mask) == hashPrefix && Objects.equals(object, elements[entryIndex])) {
                    return false;
                }
                next = entry & mask;
                bucketLength++;
            } while (next != 0);
            // A long chain means the elements' hashes collide badly: a plain set takes over.
            if (bucketLength >= MAX_HASH_BUCKET_LENGTH) {
                return convertToLinkedHashSet().add(object);
            }
            if (newSize > mask) {
                mask = resizeTable(mask, PurchaseUsageStore.nextCapacity(mask), hash, newEntryIndex);
            } else {
                entries[entryIndex] = PurchaseUsageStore.maskCombine(entry, newEntryIndex + 1, mask);
            }
        }
        // Grows the entry arrays by half when the new element no longer fits.
        int entriesSize = entries.length;
        if (newSize > entriesSize) {
            int newCapacity = Math.min(MAX_SIZE, (entriesSize + Math.max(1, entriesSize >>> 1)) | 1);
            if (newCapacity != entriesSize) {
                resizeEntries(newCapacity);
            }
        }
        insertEntry(object, newEntryIndex, hash, mask);
        this.count = newSize;
        incrementModCount();
        return true;
    }

    /** Stores a new element at entryIndex, at the end of its bucket chain. */
    public void insertEntry(Object object, int entryIndex, int hash, int mask) {
        this.entries[entryIndex] = PurchaseUsageStore.maskCombine(hash, 0, mask);
        this.elements[entryIndex] = object;
    }

    public void resizeEntries(int newCapacity) {
        this.entries = Arrays.copyOf(this.entries, newCapacity);
        this.elements = Arrays.copyOf(this.elements, newCapacity);
    }

    /** Rehashes into a table of newCapacity buckets, placing targetEntryIndex first; returns the new mask. */
    public final int resizeTable(int oldMask, int newCapacity, int targetHash, int targetEntryIndex) {
        int newMask = newCapacity - 1;
        int[] entries = Objects.requireNonNull(this.entries);
        this.table = PurchaseUsageStore.rehashTable(this.table, oldMask, newCapacity, targetHash, targetEntryIndex, entries);
        setHashTableMask(newMask);
        return newMask;
    }

    @Override
    public final boolean contains(Object object) {
        if (isUnallocated()) {
            return false;
        }
        Set delegate = delegateOrNull();
        if (delegate != null) {
            return delegate.contains(object);
        }
        int hash = PurchaseUsageStore.smearedHash(object);
        int mask = hashTableMask();
        int next = PurchaseUsageStore.tableGet(hash & mask, this.table);
        if (next == 0) {
            return false;
        }
        int hashPrefix = hash & ~mask;
        do {
            int entryIndex = next - 1;
            int entry = this.entries[entryIndex];
            if ((entry & ~mask) == hashPrefix && Objects.equals(object, this.elements[entryIndex])) {
                return true;
            }
            next = entry & mask;
        } while (next != 0);
        return false;
    }

    @Override
    public final boolean remove(Object object) {
        if (isUnallocated()) {
            return false;
        }
        Set delegate = delegateOrNull();
        if (delegate != null) {
            return delegate.remove(object);
        }
        int mask = hashTableMask();
        int index = PurchaseUsageStore.removeFromTable(object, null, mask, this.table, this.entries, this.elements, null);
        if (index == -1) {
            return false;
        }
        removeEntry(index, mask);
        this.count--;
        incrementModCount();
        return true;
    }

    /**
     * Fills the freed slot dstIndex (already unlinked from its bucket) with the last element and
     * relinks that element's bucket to its new index; the last slot is cleared.
     */
    public void removeEntry(int dstIndex, int mask) {
        Object table = this.table;
        int[] entries = Objects.requireNonNull(this.entries);
        Object[] elements = Objects.requireNonNull(this.elements);
        int srcIndex = size() - 1;
        if (dstIndex < srcIndex) {
            Object object = elements[srcIndex];
            elements[dstIndex] = object;
            elements[srcIndex] = null;
            entries[dstIndex] = entries[srcIndex];
            entries[srcIndex] = 0;
            PurchaseUsageStore.relinkMovedEntry(object, srcIndex, dstIndex, mask, table, entries);
        } else {
            elements[dstIndex] = null;
            entries[dstIndex] = 0;
        }
    }

    /** Index of the first element in iteration order, or a negative value when empty. */
    public int getFirstEntry() {
        return isEmpty() ? -1 : 0;
    }

    /** Index of the element after entryIndex, or a negative value at the end. */
    public int getNext(int entryIndex) {
        return entryIndex + 1 < this.count ? entryIndex + 1 : -1;
    }

    /** Where an iterator continues after the element at indexRemoved was removed (the last moved into it). */
    public int indexOrDefault(int indexBeforeRemove, int indexRemoved) {
        return indexBeforeRemove - 1;
    }

    @Override
    public final Iterator iterator() {
        Set delegate = delegateOrNull();
        if (delegate != null) {
            return delegate.iterator();
        }
        return new Iterator() {
            int expectedMetadata = ArrayBackedHashSet.this.metadata;
            int currentIndex = getFirstEntry();
            int indexToRemove = -1;

            @Override
            public boolean hasNext() {
                return this.currentIndex >= 0;
            }

            @Override
            public Object next() {
                checkForConcurrentModification();
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                this.indexToRemove = this.currentIndex;
                Object result = ArrayBackedHashSet.this.elements[this.currentIndex];
                this.currentIndex = getNext(this.currentIndex);
                return result;
            }

            @Override
            public void remove() {
                checkForConcurrentModification();
                Preconditions.checkState(this.indexToRemove >= 0);
                // The removal below changes the set's count once; this iterator expects it.
                this.expectedMetadata += MODIFICATION_COUNT_INCREMENT;
                ArrayBackedHashSet.this.remove(ArrayBackedHashSet.this.elements[this.indexToRemove]);
                this.currentIndex = indexOrDefault(this.currentIndex, this.indexToRemove);
                this.indexToRemove = -1;
            }

            void checkForConcurrentModification() {
                if (ArrayBackedHashSet.this.metadata != this.expectedMetadata) {
                    throw new ConcurrentModificationException();
                }
            }
        };
    }

    @Override
    public final int size() {
        Set delegate = delegateOrNull();
        return delegate != null ? delegate.size() : this.count;
    }

    @Override
    public void clear() {
        if (isUnallocated()) {
            return;
        }
        incrementModCount();
        Set delegate = delegateOrNull();
        if (delegate != null) {
            // The next add starts over with arrays sized for what the set held.
            this.metadata = Math.max(3, Math.min(size(), MAX_SIZE));
            delegate.clear();
            this.table = null;
            this.count = 0;
        } else {
            Arrays.fill(this.elements, 0, this.count, null);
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
}
