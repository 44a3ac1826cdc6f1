package BriveVo;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

/**
 * Read-only collection base (Guava's ImmutableCollection; Guava is not served). Every mutator
 * throws UnsupportedOperationException; subclasses supply iterator, size and isPartialView.
 */
public abstract class ReadOnlyCollection extends AbstractCollection implements Serializable {

    /** True when this views part of a larger structure (a map's keys, a sublist). */
    public abstract boolean isPartialView();

    /** The iterator as one whose remove() throws. */
    public ReadOnlyIterator readOnlyIterator() {
        Iterator it = iterator();
        if (it instanceof ReadOnlyIterator) {
            return (ReadOnlyIterator) it;
        }
        return new WrappingIterator(it, 0);
    }

    /** Serialized as an unmodifiable list of the elements, in iteration order. */
    public Object writeReplace() {
        return Collections.unmodifiableList(new ArrayList(this));
    }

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
}
