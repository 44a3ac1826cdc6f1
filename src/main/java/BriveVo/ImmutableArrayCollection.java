/*
 * Base for read-only array-backed collections, where every mutator throws
 * UnsupportedOperationException. Subclasses supply size, an optional backing array with start and
 * end offsets, and copyIntoArray to fill a target. toArray uses these either to copy the backing
 * range directly or to fill an array of the caller's component type.
 */
package BriveVo;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class ImmutableArrayCollection extends AbstractCollection implements Serializable {
    public static final Object[] EMPTY_ARRAY = new Object[0];

    public abstract int copyIntoArray(Object[] objArr);

    public abstract int startOffset();

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    public abstract Object[] internalArray();

    public abstract int endOffset();

    public abstract boolean isPartial();

    @Override
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.lang.Iterable
    public final Spliterator spliterator() {
        // Spliterators.spliterator reports the collection's size itself and takes the other
        // characteristics from the literal bitmask.
        return Spliterators.spliterator(
                (AbstractCollection) this,
                1296);
    }

    @Override // java.util.Collection
    public final Object[] toArray() {
        // For an empty collection this returns the shared EMPTY_ARRAY itself, because its length
        // already equals size.
        return toArray(EMPTY_ARRAY);
    }

    @Override // java.util.Collection
    public final Object[] toArray(Object[] objArr) {
        objArr.getClass();
        int size = size();
        int length = objArr.length;
        // A target that is too small is replaced by a new array of the same runtime type. The
        // backing range is copied when a backing array exists; otherwise an array of exactly size
        // elements is made and filled by copyIntoArray.
        if (length < size) {
            Object[] arrInternalArray = internalArray();
            if (arrInternalArray != null) {
                return Arrays.copyOfRange(
                        arrInternalArray,
                        startOffset(),
                        endOffset(),
                        objArr.getClass());
            }
            if (length != 0) {
                objArr = Arrays.copyOf(objArr, 0);
            }
            objArr = Arrays.copyOf(objArr, size);
        } else if (length > size) {
            // A larger target gets null right after the last element, as Collection.toArray
            // requires. For example, size 3 in a length-5 array leaves index 3 null.
            objArr[size] = null;
        }
        copyIntoArray(objArr);
        return objArr;
    }
}
