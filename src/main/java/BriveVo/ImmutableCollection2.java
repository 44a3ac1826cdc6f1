/*
 * Base for read-only collections: every mutator throws UnsupportedOperationException, and
 * subclasses supply contains, elementIterator and isPartialView. toArray and copyIntoArray copy
 * the elements out. When a subclass exposes a backing array, toArray reads it through
 * internalArray, internalArrayStart and internalArrayEnd. ArrayBuilder.addAll uses copyIntoArray
 * to bulk-copy one of these collections.
 */
package BriveVo;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Iterator;
import java.util.Objects;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class ImmutableCollection2 extends AbstractCollection implements Serializable {

    /**
     * Returns an immutable list with the same elements; an empty collection returns the
     * shared empty list.
     */
    public List asImmutableList() {
        if (isEmpty()) {
            return Collections.emptyList();
        }
        Object[] elements = toArray(EMPTY_ARRAY);
        return Collections.unmodifiableList(Arrays.asList(elements));
    }


    /**
     * {@inheritDoc}
     *
     * @throws UnsupportedOperationException always
     */
    @Override
    public final boolean add(Object e) {
        throw new UnsupportedOperationException();
    }

    /**
     * {@inheritDoc}
     *
     * @throws UnsupportedOperationException always
     */
    @Override
    public final boolean remove(Object object) {
        throw new UnsupportedOperationException();
    }

    /**
     * {@inheritDoc}
     *
     * @throws UnsupportedOperationException always
     */
    @Override
    public final boolean addAll(java.util.Collection newElements) {
        throw new UnsupportedOperationException();
    }

    /**
     * {@inheritDoc}
     *
     * @throws UnsupportedOperationException always
     */
    @Override
    public final boolean removeAll(java.util.Collection oldElements) {
        throw new UnsupportedOperationException();
    }

    /**
     * {@inheritDoc}
     *
     * @throws UnsupportedOperationException always
     */
    @Override
    public final boolean retainAll(java.util.Collection elementsToKeep) {
        throw new UnsupportedOperationException();
    }

    /**
     * {@inheritDoc}
     *
     * @throws UnsupportedOperationException always
     */
    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }


    /**
     * Spliterators.spliterator over a Collection also reports SIZED and SUBSIZED, taking the count
     * from size().
     */
    @Override
    public final Spliterator spliterator() {
        // ORDERED | NONNULL | IMMUTABLE
        return Spliterators.spliterator(this,
                           (1 << 4) | (1 << 8) | 1024); 
    }


    @Override
    public abstract boolean contains(Object object);

    public abstract ReadOnlyIterator elementIterator();

    public abstract boolean isPartialView();

    /**
     * For an empty collection, toArray() returns this shared array itself, because nothing is
     * copied when both lengths are 0.
     */
    public static final Object[] EMPTY_ARRAY = {};

    @Override
    public final Object[] toArray() {
        return toArray(EMPTY_ARRAY);
    }

        // may return null if there is no backing array
        public Object[] internalArray() {
            return null;
        }


        /**
         * A subclass that returns a non-null internalArray must override this and
         * internalArrayEnd, because toArray then calls both.
         */
        public int internalArrayStart() {
            throw new UnsupportedOperationException();
        }

        public int internalArrayEnd() {
            throw new UnsupportedOperationException();
        }

        /**
         * dst needs room for size() slots starting at offset; the return value is the next free
         * index, so 3 elements at offset 2 fill slots 2, 3 and 4 and return 5.
         */
        public int copyIntoArray(final Object[] dst, int offset) {
            Iterator iterator = elementIterator();
            while (iterator.hasNext()) {
                dst[offset] = iterator.next();
                offset++;
            }
            return offset;
        }

    @Override
    public final Object[] toArray(Object[] other) {
        Objects.requireNonNull(other);
        final int size = this.size();
        final int otherSize = other.length;

        // Too small: a backing array is copied by range into a new array of other's runtime type.
        if (otherSize < size) {
            Object[] internal = internalArray();
            if (internal != null)
                return Arrays.copyOfRange(internal, internalArrayStart(), internalArrayEnd(),
                                            other.getClass());
            
                // Without a backing array, a new array of other's component type and length size
                // is made, then filled below.
                if (otherSize != 0)  other = Arrays.copyOf(other, 0);
                other = Arrays.copyOf(other, size);

            
        } else if (otherSize > size) {
            // Too large: the slot after the last element is set to null, as Collection.toArray
            // requires; later slots are left untouched.
            other[size] = null;
        }
        copyIntoArray (other, 0);

        return other;
    }

}
