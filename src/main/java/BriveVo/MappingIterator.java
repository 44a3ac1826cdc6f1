package BriveVo;

import java.util.Iterator;

/**
 * An iterator that yields transform(element) for each element of the backing iterator (Guava's
 * TransformedIterator); removal goes to the backing iterator. family names the iterator family.
 */
public abstract class MappingIterator implements Iterator {
    public final Iterator backingIterator;
    public final int family;

    public MappingIterator(Iterator backingIterator, int family) {
        backingIterator.getClass();
        this.backingIterator = backingIterator;
        this.family = family;
    }

    public abstract Object transform(Object element);

    @Override
    public final boolean hasNext() {
        return this.backingIterator.hasNext();
    }

    @Override
    public final Object next() {
        return transform(this.backingIterator.next());
    }

    @Override
    public final void remove() {
        this.backingIterator.remove();
    }
}
