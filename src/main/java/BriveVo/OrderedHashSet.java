/*
 * Hash set that keeps insertion order on top of ArrayBackedHashSet. Each entry slot has a previous
 * and a next link in two parallel int arrays, forming a doubly linked chain from firstEntry to
 * lastEntry. getFirstEntry and getNext return positions along that chain. The insert, remove,
 * resize and clear overrides keep the links in step with the base storage, and converting to a
 * LinkedHashSet drops the link arrays.
 */
package BriveVo;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Objects;

// Links are stored as index + 1 so that 0 means "no link"; -2 marks the end of the chain.
public final class OrderedHashSet extends ArrayBackedHashSet {
    public transient int[] nextLinks;
    public transient int[] prevLinks;
    public transient int firstEntry;
    public transient int lastEntry;

    public OrderedHashSet(int n) {
        super(n);
    }

    @Override
    public final Object[] toArray() {
        Object[] objectArray = new Object[size()];
        Iterator iterator2 = iterator();
        int n = 0;
        while (iterator2.hasNext()) {
            objectArray[n] = iterator2.next();
            ++n;
        }
        return objectArray;
    }

    @Override
    public final int getFirstEntry() {
        return this.firstEntry;
    }

    @Override
    public final void resizeEntries(int newCapacity) {
        super.resizeEntries(newCapacity);
        int[] tmp = this.prevLinks;
        Objects.requireNonNull(tmp);
        // Arrays.copyOf keeps the existing links and fills any new slots with 0, which means no
        // link.
        this.prevLinks = Arrays.copyOf(tmp, newCapacity);
        tmp = this.nextLinks;
        Objects.requireNonNull(tmp);
        this.nextLinks = Arrays.copyOf(tmp, newCapacity);
    }

    @Override
    public final int allocateEntries() {
        int entrys = super.allocateEntries();
        this.prevLinks = new int[entrys];
        this.nextLinks = new int[entrys];
        return entrys;
    }

    @Override
    public final int getNext(int entry) {
        int[] tmp = this.nextLinks;
        Objects.requireNonNull(tmp);
        // A stored 0 reads back as -1. The end mark is stored as -1 and reads back as -2.
        return tmp[entry] - 1;
    }

    /**
     * Makes entry2 follow entry1. When entry1 is -2, entry2 becomes the first entry; when entry2
     * is -2, entry1 becomes the last.
     */
    public final void linkEntries(int entry1, int entry2) {
        if (entry1 == -2) {
            this.firstEntry = entry2;
        } else {
            int[] tmp = this.nextLinks;
            Objects.requireNonNull(tmp);
            tmp[entry1] = entry2 + 1;
        }
        if (entry2 == -2) {
            this.lastEntry = entry1;
        } else {
            int[] tmp = this.prevLinks;
            Objects.requireNonNull(tmp);
            tmp[entry2] = entry1 + 1;
        }
    }

    @Override
    public final void deallocateEntry(int entry) {
        super.deallocateEntry(entry);
        // -2 at both ends marks an empty chain.
        this.firstEntry = -2;
        this.lastEntry = -2;
    }

    @Override
    public final void clear() {
        if (isUnallocated()) {
            return;
        }
        this.firstEntry = -2;
        this.lastEntry = -2;
        int[] prevLinks = this.prevLinks;
        if (prevLinks != null && this.nextLinks != null) {
            // Only the first size() slots are zeroed, which resets them to the no-link value.
            Arrays.fill(prevLinks, 0, this.size(), 0);
            Arrays.fill(this.nextLinks, 0, this.size(), 0);
        }
        super.clear();
    }

    @Override
    public final int indexOrDefault(int entry, int defaultValue) {
        if (entry >= this.size()) {
            return defaultValue;
        }
        return entry;
    }

    @Override
    public final LinkedHashSet convertToLinkedHashSet() {
        LinkedHashSet linkedHashSet = super.convertToLinkedHashSet();
        this.prevLinks = null;
        this.nextLinks = null;
        return linkedHashSet;
    }

    @Override
    public final void insertEntry(Object object, int n, int n2, int n3) {
        super.insertEntry(object, n, n2, n3);
        // Appends the new entry after the current last one, then marks it as the end. In an empty
        // set lastEntry is -2, so the new entry also becomes firstEntry.
        this.linkEntries(this.lastEntry, n);
        this.linkEntries(n, -2);
    }

    @Override
    public final void removeEntry(int current, int toRemoveHash) {
        int last = this.size() - 1;
        super.removeEntry(current, toRemoveHash);
        int[] pre = this.prevLinks;
        Objects.requireNonNull(pre);
        // Unlinks the removed slot by joining its previous and next neighbours.
        this.linkEntries(pre[current] - 1, this.getNext(current));
        // If the removed slot wasn't the last used one, the entry at slot last is treated as moved
        // into current, and its neighbours are relinked to current. After that, the old last
        // slot's links are cleared.
        if (current < last) {
            pre = this.prevLinks;
            Objects.requireNonNull(pre);
            this.linkEntries(pre[last] - 1, current);
            this.linkEntries(current, this.getNext(last));
        }
        pre = this.prevLinks;
        Objects.requireNonNull(pre);
        pre[last] = 0;
        pre = this.nextLinks;
        Objects.requireNonNull(pre);
        pre[last] = 0;
    }

    @Override
    public final Object[] toArray(Object[] object) {
        Object[] objectArray;
        int n = this.size();
        if (object.length < n) {
            objectArray = (Object[]) Array.newInstance(object.getClass().getComponentType(), n);
        } else {
            objectArray = object;
        }
        Iterator iterator2 = iterator();
        int n2 = 0;
        while (iterator2.hasNext()) {
            objectArray[n2] = iterator2.next();
            ++n2;
        }
        // Following the Collection.toArray contract, a larger array gets null just after the
        // elements. For example, 3 elements copied into a length-5 array leave index 3 null.
        if (objectArray.length > n) {
            objectArray[n] = null;
        }
        return objectArray;
    }
}
