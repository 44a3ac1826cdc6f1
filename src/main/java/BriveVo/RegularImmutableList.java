/*
 * Immutable list over an array in which only the first length slots are elements; internalArray
 * hands out that array itself with offset zero.
 */
package BriveVo;

import java.util.Objects;

public final class RegularImmutableList extends ImmutableList2 {
    /**
     * Shared empty list: a zero-length array and length 0.
     */
    public static final RegularImmutableList EMPTY = new RegularImmutableList(new Object[0], 0);
    public final transient Object[] elements;
    public final transient int length;

    public RegularImmutableList(Object[] elements, int length) {
        this.elements = elements;
        this.length = length;
    }

    @Override
    public final Object get(int index) {
        FutureHelper.checkElementIndex(index, this.length);
        Object element = this.elements[index];
        // A null slot within range makes get throw NullPointerException instead of returning null.
        Objects.requireNonNull(element);
        return element;
    }

    @Override
    public final int arrayOffset() {
        return 0;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int internalLength() {
        return this.length;
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final int copyIntoArray(Object[] destination) {
        Object[] source = this.elements;
        int count = this.length;
        // Copies to the start of destination, which needs at least length slots; for length 3 over
        // a 5-slot array, 3 elements are copied and 3 returned.
        System.arraycopy(source, 0, destination, 0, count);
        return count;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
