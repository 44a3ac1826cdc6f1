/*
 * Immutable set backed by two arrays. elements holds the members in order for iteration, copying
 * and list views, while table is an open-addressed hash table used only by contains. The hash code
 * and size are passed in at construction, and the arrays are stored as given.
 */
package BriveVo;

import java.util.Iterator;

public final class ImmutableHashSet extends ImmutableCollection {
    public static final Object[] EMPTY_ARRAY = new Object[0];
    /**
     * The empty set has an empty table, which contains checks before it starts probing.
     */
    public static final ImmutableHashSet EMPTY = new ImmutableHashSet(0, 0, 0, EMPTY_ARRAY, EMPTY_ARRAY);
    public final transient Object[] elements;
    public final transient int hashCode;
    public final transient Object[] table;
    public final transient int tableMask;
    public final transient int size;

    public ImmutableHashSet(int hashCode, int tableMask, int size, Object[] elements, Object[] table) {
        this.elements = elements;
        this.hashCode = hashCode;
        this.table = table;
        this.tableMask = tableMask;
        this.size = size;
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final Object[] getElements() {
        return this.elements;
    }

    // Linear probing through the open-addressed table until an empty slot is hit.
    @Override
    public final boolean contains(Object object) {
        // A null argument or an empty table answers false without hashing.
        if (object != null && this.table.length != 0) {
            int index = PurchaseUsageStore.smear(object.hashCode());
            while (true) {
                // Masking on every pass makes index++ wrap around. With tableMask 7, index 7
                // becomes 8 and then 8 & 7 = 0. The loop stops only on a match or a null slot, so
                // the table must keep at least one empty slot.
                index &= this.tableMask;
                Object obj = this.table[index];
                if (obj == null) {
                    return false;
                }
                if (obj.equals(object)) {
                    return true;
                }
                index++;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.hashCode;
    }

    @Override
    public final Iterator iterator() {
        return asList().listIterator(0);
    }

    @Override
    public final int copyElementsTo(Object[] objArr) {
        Object[] objArr2 = this.elements;
        int i = this.size;
        // Copies only the first size entries, so the destination must have room for that many. The
        // return value is the count written.
        System.arraycopy(objArr2, 0, objArr, 0, i);
        return i;
    }

    @Override
    public final int getOffset() {
        return 0;
    }

    @Override
    public final ImmutableList2 asImmutableList() {
        // The list view is built over the same elements array, limited to size.
        return ImmutableList2.fromArray(this.elements, this.size);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
