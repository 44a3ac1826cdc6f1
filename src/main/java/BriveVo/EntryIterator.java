package BriveVo;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;

/**
 * Iterator over the values of one key of a map-based multimap (a WrappedCollection2). It fails
 * with ConcurrentModificationException once the key's collection was replaced behind it;
 * removing through it keeps the multimap's total in step and drops the key when it empties.
 */
public class EntryIterator implements Iterator {
    public final WrappedCollection2 owner;
    public final Iterator delegateIterator;
    /** The key's collection when this iterator was made. */
    public final Collection originalDelegate;

    public EntryIterator(WrappedCollection2 owner) {
        this.owner = owner;
        this.originalDelegate = owner.delegate;
        this.delegateIterator = owner.delegate.iterator();
    }

    public EntryIterator(WrappedCollection2 owner, Iterator delegateIterator) {
        this.owner = owner;
        this.originalDelegate = owner.delegate;
        this.delegateIterator = delegateIterator;
    }

    /** Refreshes the owner first; a different collection under the key means a change elsewhere. */
    public final void validateIterator() {
        this.owner.refreshDelegate();
        if (this.owner.delegate != this.originalDelegate) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final boolean hasNext() {
        validateIterator();
        return this.delegateIterator.hasNext();
    }

    @Override
    public final Object next() {
        validateIterator();
        return this.delegateIterator.next();
    }

    @Override
    public final void remove() {
        this.delegateIterator.remove();
        this.owner.cache.totalSize--;
        this.owner.removeIfEmpty();
    }
}
