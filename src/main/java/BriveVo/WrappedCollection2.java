/*
 * Live view of the values stored under one key of a MapBasedMultimap, keeping the multimap's
 * totalSize in step with every change made through it. Empty value collections are kept out of the
 * map: adding the first element stores the delegate under the key, and emptying it removes the
 * key. Views can nest through parent; storing and removing are then handed to the root view, and a
 * child checks that its parent's collection has not been swapped out. Most operations refresh the
 * delegate first, so a view created before the key existed picks up a collection stored later.
 */
package BriveVo;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public abstract class WrappedCollection2 extends AbstractCollection {

    public final MapBasedMultimap cache;
    public Collection delegate;
    public final WrappedCollection2 parent;
    /**
     * The parent's delegate as captured at construction, compared in refreshDelegate to detect
     * replacement.
     */
    public final Collection parentDelegate;
    public final Object key;

    public WrappedCollection2(MapBasedMultimap cache, Object key, Collection collection, WrappedCollection2 parent) {
        this.cache = cache;
        this.key = key;
        this.delegate = collection;
        this.parent = parent;
        this.parentDelegate = parent == null ? null : parent.delegate;
    }

    public final void refreshDelegate() {
        WrappedCollection2 parent = this.parent;
        if (parent != null) {
            parent.refreshDelegate();
            if (parent.delegate != this.parentDelegate) {
                MultiTypeHandler.failConcurrentModification();
                return;
            }
            return;
        }
        // A root view holding an empty collection may be stale; if the map now has a collection
        // for the key, the view switches to it.
        if (this.delegate.isEmpty()) {
            Collection collection = (Collection) this.cache.map.get(this.key);
            if (collection != null) {
                this.delegate = collection;
            }
        }
    }

    @Override
    public final boolean add(Object o) {
        refreshDelegate();
        // Emptiness is read before adding, so the first element added is what triggers
        // storeDelegate.
        boolean isEmpty = this.delegate.isEmpty();
        boolean add = this.delegate.add(o);
        if (add) {
            this.cache.totalSize++;
            if (isEmpty) {
                storeDelegate();
            }
        }
        return add;
    }

    @Override
    public final boolean addAll(Collection collection) {
        if (collection.isEmpty()) {
            return false;
        }
        // size() also refreshes the delegate; totalSize grows by the real change, so adding [2, 3]
        // to a set already holding 2 adds 1, not 2.
        int size = size();
        boolean addAll = this.delegate.addAll(collection);
        if (addAll) {
            this.cache.totalSize += this.delegate.size() - size;
            if (size == 0) {
                storeDelegate();
            }
        }
        return addAll;
    }

    @Override
    public final void clear() {
        int size = size();
        if (size == 0) {
            return;
        }
        this.delegate.clear();
        this.cache.totalSize -= size;
        removeIfEmpty();
    }

    @Override
    public final boolean contains(Object o) {
        refreshDelegate();
        return this.delegate.contains(o);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        refreshDelegate();
        return this.delegate.containsAll(collection);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        refreshDelegate();
        return this.delegate.equals(obj);
    }

    @Override
    public final int hashCode() {
        refreshDelegate();
        return this.delegate.hashCode();
    }

    @Override
    public final Iterator iterator() {
        refreshDelegate();
        return new EntryIterator(this);
    }

    public final void storeDelegate() {
        WrappedCollection2 parent = this.parent;
        if (parent != null) {
            parent.storeDelegate();
        } else {
            // Only the root writes to the map, and always with its own delegate.
            this.cache.map.put(this.key, this.delegate);
        }
    }

    public final void removeIfEmpty() {
        WrappedCollection2 parent = this.parent;
        if (parent != null) {
            parent.removeIfEmpty();
        } else if (this.delegate.isEmpty()) {
            this.cache.map.remove(this.key);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        refreshDelegate();
        boolean remove = this.delegate.remove(obj);
        if (remove) {
            this.cache.totalSize--;
            removeIfEmpty();
        }
        return remove;
    }

    @Override
    public boolean removeAll(Collection collection) {
        if (collection.isEmpty()) {
            return false;
        }
        int size = size();
        boolean removeAll = this.delegate.removeAll(collection);
        if (removeAll) {
            // The difference is negative here; for example, 5 before and 3 after lowers totalSize
            // by 2.
            this.cache.totalSize += this.delegate.size() - size;
            removeIfEmpty();
        }
        return removeAll;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        // Fails on a null argument before anything is changed.
        collection.getClass();
        int size = size();
        boolean retainAll = this.delegate.retainAll(collection);
        if (retainAll) {
            this.cache.totalSize += this.delegate.size() - size;
            removeIfEmpty();
        }
        return retainAll;
    }

    @Override
    public final int size() {
        refreshDelegate();
        return this.delegate.size();
    }

    @Override
    public final String toString() {
        refreshDelegate();
        return this.delegate.toString();
    }
}
