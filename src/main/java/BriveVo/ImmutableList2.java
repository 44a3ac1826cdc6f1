package BriveVo;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * A read-only list backed by an array (Guava's ImmutableList; Guava is not served). Every mutator
 * throws UnsupportedOperationException. Subclasses expose the backing array, the range they use
 * and whether they view only part of it.
 */
public abstract class ImmutableList2 extends AbstractList implements RandomAccess {

    /** The list over the first size elements of elements; the array is used as is, not copied. */
    public static RegularImmutableList fromArray(Object[] elements, int size) {
        return size == 0 ? RegularImmutableList.EMPTY : new RegularImmutableList(elements, size);
    }

    /** A list of the collection's elements in its iteration order (copied). */
    public static RegularImmutableList copyOf(java.util.Collection collection) {
        Object[] elements = collection.toArray();
        return fromArray(elements, elements.length);
    }

    /** Index in internalArray() of the first element; only lists with a backing array have one. */
    public int arrayOffset() {
        throw new UnsupportedOperationException();
    }

    /** The backing array, or null for a list that computes its elements (a view). */
    public Object[] internalArray() {
        return null;
    }

    public int internalLength() {
        throw new UnsupportedOperationException();
    }

    /** True when the list views only part of a larger array. */
    public abstract boolean isPartialView();

    /** Copies the elements to the start of destination; returns how many were written. */
    public int copyIntoArray(Object[] destination) {
        int size = size();
        for (int i = 0; i < size; i++) {
            destination[i] = get(i);
        }
        return size;
    }
}
