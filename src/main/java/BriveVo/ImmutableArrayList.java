/*
 * Immutable list over the first length slots of an array, with EMPTY as a shared zero-length
 * instance.
 */
package BriveVo;

import java.util.Objects;

public final class ImmutableArrayList extends ImmutableList {
    public static final ImmutableArrayList EMPTY = new ImmutableArrayList(new Object[0], 0);
    /**
     * Slots from length onward are ignored, so the array may be longer than the list.
     */
    public final transient Object[] elements;
    public final transient int length;

    public ImmutableArrayList(Object[] objArr, int i) {
        this.elements = objArr;
        this.length = i;
    }

    @Override // BriveVo.ImmutableList
    public final Object[] internalArray() {
        // Returns the backing array itself. Together with arrayOffset 0 and internalLength, the
        // live region is elements[0..length).
        return this.elements;
    }

    @Override // BriveVo.ImmutableList
    public final boolean isPartialView() {
        return false;
    }

    @Override // BriveVo.ImmutableList
    public final int copyIntoArray(Object[] objArr, int i) {
        Object[] objArr2 = this.elements;
        int i2 = this.length;
        // Copies length elements into the target array starting at i and returns the next free
        // index; with i = 2 and length 3 it fills slots 2 to 4 and returns 5.
        System.arraycopy(objArr2, 0, objArr, i, i2);
        return i + i2;
    }

    @Override // java.util.List
    public final Object get(int i) {
        AppUtils.checkIndexBound(i, this.length);
        Object obj = this.elements[i];
        // A null slot inside the range throws NullPointerException instead of being returned.
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override // BriveVo.ImmutableList
    public final int arrayOffset() {
        return 0;
    }

    @Override // BriveVo.ImmutableList
    public final int internalLength() {
        return this.length;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List, java.util.Set
    public final int size() {
        return this.length;
    }
}
