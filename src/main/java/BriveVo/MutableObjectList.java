/*
 * Array-backed list of objects that can be frozen through MutableBase. Every mutator calls
 * ensureIsMutable first and bumps modCount afterwards. Storage grows by about half its size plus
 * one whenever it is full.
 */
package BriveVo;

import java.util.Arrays;
import java.util.RandomAccess;

public final class MutableObjectList extends MutableBase implements RandomAccess {
    /**
     * Shared zero-capacity instance built with the flag false; mutableCopyWithCapacity yields a
     * writable copy.
     */
    public static final MutableObjectList EMPTY = new MutableObjectList(new Object[0], 0, false);
    public Object[] elements;
    /**
     * Number of live elements; elements.length is always at least this, and slots past it are
     * unused.
     */
    public int size;

    public MutableObjectList(Object[] objArr, int i, boolean z) {
        super(z);
        this.elements = objArr;
        this.size = i;
    }

    @Override
    public final boolean add(Object obj) {
        ensureIsMutable();
        int i = this.size;
        Object[] objArr = this.elements;
        if (i == objArr.length) {
            // Growth is size*3/2+1, for example 0 to 1, 4 to 7 and 10 to 16, so a full list always
            // gains at least one slot.
            this.elements = Arrays.copyOf(objArr, ((i * 3) / 2) + 1);
        }
        Object[] objArr2 = this.elements;
        int i2 = this.size;
        this.size = i2 + 1;
        objArr2[i2] = obj;
        this.modCount++;
        return true;
    }

    @Override
    public final void add(int i, Object obj) {
        ensureIsMutable();
        // Valid insert positions run from 0 to size inclusive, and inserting at size appends.
        if (i >= 0) {
            int i2 = this.size;
            if (i <= i2) {
                Object[] objArr = this.elements;
                // With spare room the tail shifts right in place. Otherwise a larger array is
                // filled with the head and tail, leaving a gap at i.
                if (i2 < objArr.length) {
                    System.arraycopy(objArr, i, objArr, i + 1, i2 - i);
                } else {
                    Object[] objArr2 = new Object[((i2 * 3) / 2) + 1];
                    System.arraycopy(this.elements, 0, objArr2, 0, i);
                    System.arraycopy(this.elements, i, objArr2, i + 1, this.size - i);
                    this.elements = objArr2;
                }
                this.elements[i] = obj;
                this.size++;
                this.modCount++;
                return;
            }
        }
        // Any index outside 0..size reaches here and throws with an "Index:… , Size:…" message.
        StringBuilder builder = StringUtils.buildIndexMessage(i, "Index:", ", Size:");
        IndexErrors.throwWithSize(this.size, builder);
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return this.elements[i];
    }

    public final void checkIndex(int i) {
        // Reads, removals and sets accept only 0..size-1; for example, size 3 allows indices 0, 1
        // and 2.
        if (i >= 0 && i < this.size) {
            return;
        }
        StringBuilder builder = StringUtils.buildIndexMessage(i, "Index:", ", Size:");
        IndexErrors.throwWithSize(this.size, builder);
    }

    @Override
    public final Object remove(int i) {
        ensureIsMutable();
        checkIndex(i);
        Object[] objArr = this.elements;
        Object obj = objArr[i];
        int i2 = this.size;
        // Shifts the tail left by one; removing the last element needs no copy.
        if (i < i2 - 1) {
            System.arraycopy(objArr, i + 1, objArr, i, (i2 - i) - 1);
        }
        this.size--;
        this.modCount++;
        return obj;
    }

    @Override
    public final Object set(int i, Object obj) {
        ensureIsMutable();
        checkIndex(i);
        Object[] objArr = this.elements;
        Object obj2 = objArr[i];
        objArr[i] = obj;
        this.modCount++;
        return obj2;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final ProtoList mutableCopyWithCapacity(int i) {
        // The requested capacity must be at least size; the copy keeps size and is mutable. A
        // smaller value goes to ArgumentErrors.raise.
        if (i >= this.size) {
            return new MutableObjectList(Arrays.copyOf(this.elements, i), this.size, true);
        }
        ArgumentErrors.raise();
        return null;
    }
}
