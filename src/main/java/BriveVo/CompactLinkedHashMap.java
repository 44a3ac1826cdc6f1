/*
 * Keeps a compact hash map's entries in insertion order using a doubly linked list stored beside
 * the slot arrays. The links array holds each slot's neighbours, head and tail mark the ends, and
 * -2 stands for "no neighbour". An insert appends at the tail. A removal splices the slot out,
 * then relinks the entry that ends up at that slot when it came from the last slot.
 */
package BriveVo;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class CompactLinkedHashMap extends AbstractCompactMap {
    public transient int head;
    public transient long[] links;
    public transient int tail;

    public CompactLinkedHashMap(int i) {
        super(i);
    }

    @Override
    public final int indexOrDefault(int i, int i2) {
        return i >= size() ? i2 : i;
    }

    @Override
    public final LinkedHashMap createHashTable(int i) {
        // The fallback LinkedHashMap keeps insertion order (access order false), which matches the
        // order the links record.
        return new LinkedHashMap(i, 1.0f, false);
    }

    @Override
    public final void insertEntry(int i, Object obj, Object obj2, int i2, int i3) {
        super.insertEntry(i, obj, obj2, i2, i3);
        // Appends after the current tail; on an empty map tail is -2, so link sets head to i
        // instead of writing to a slot.
        link(this.tail, i);
        link(i, -2);
    }

    @Override
    public final void removeEntry(int i, int i2) {
        // Taken before the superclass call, so it names the slot that was last when the removal
        // began.
        int lastIndex = size() - 1;
        super.removeEntry(i, i2);
        // Joins i's predecessor to its successor; a -2 on either side moves head or tail instead.
        link((int) (links()[i] >>> 32) - 1, getNext(i));
        // When i was not the last slot, the last slot's entry is relinked as if it now sits at i,
        // taking over both of its neighbours.
        if (i < lastIndex) {
            link((int) (links()[lastIndex] >>> 32) - 1, i);
            link(i, getNext(lastIndex));
        }
        // Zeroing the vacated slot leaves no stale links behind for later reuse.
        links()[lastIndex] = 0;
    }

    @Override
    public final int allocate() {
        int capacity = super.allocate();
        this.links = new long[capacity];
        return capacity;
    }

    public final long[] links() {
        long[] linkArray = this.links;
        Objects.requireNonNull(linkArray);
        return linkArray;
    }

    @Override
    public final void onAccess(int i) {
    }

    // Each entry packs (previous + 1) in the high 32 bits and (next + 1) in the low 32 bits; -2 marks the list end
    public final void link(int i, int i2) {
        if (i == -2) {
            this.head = i2;
        } else {
            long[] linkArray = links();
            // Example: a next of -2 stores -1 masked to 32 bits, which getNext reads back as -1 -
            // 1 = -2.
            long nextBits = (i2 + 1) & 4294967295L;
            linkArray[i] = (linkArray[i] & (-4294967296L)) | nextBits;
        }
        if (i2 == -2) {
            this.tail = i;
            return;
        }
        long[] linkArray2 = links();
        // For the first entry i is -2, so -1 shifted up fills the high half with ones, and the
        // previous index decodes back to -2.
        long previousBits = ((long) (i + 1)) << 32;
        linkArray2[i2] = (linkArray2[i2] & 4294967295L) | previousBits;
    }

    @Override
    public final void init(int i) {
        super.init(i);
        this.head = -2;
        this.tail = -2;
    }

    @Override
    public final int getNext(int i) {
        // The int cast keeps only the low 32 bits, which hold the stored next + 1.
        return ((int) links()[i]) - 1;
    }

    @Override
    public final int head() {
        return this.head;
    }

    @Override
    public final Map convertToMap() {
        Map map = super.convertToMap();
        this.links = null;
        return map;
    }

    @Override
    public final void resize(int i) {
        super.resize(i);
        // Existing links are kept, and any new slots are padded with zeros.
        this.links = Arrays.copyOf(links(), i);
    }

    @Override
    public final void clear() {
        if (needsAllocation()) {
            return;
        }
        this.head = -2;
        this.tail = -2;
        long[] linkArray = this.links;
        if (linkArray != null) {
            // Only the first size() slots are in use, so only those are zeroed.
            Arrays.fill(linkArray, 0, size(), 0L);
        }
        super.clear();
    }
}
