package BriveVo;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Iterates the key to values view of a map-based multimap: each entry pairs a key with its wrapped
 * collection. Removing drops the key with all its values and keeps the multimap's total in step.
 */
public final class AsMapIterator implements Iterator {
    public final WrappedAsMap asMap;
    public final Iterator delegateIterator;
    /** The values of the entry last returned; null before next and after remove. */
    public Collection collection;

    public AsMapIterator(WrappedAsMap asMap) {
        this.asMap = asMap;
        this.delegateIterator = asMap.map.entrySet().iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.delegateIterator.hasNext();
    }

    @Override
    public final Object next() {
        Map.Entry entry = (Map.Entry) this.delegateIterator.next();
        this.collection = (Collection) entry.getValue();
        Object key = entry.getKey();
        return new AbstractMap.SimpleImmutableEntry(key, this.asMap.multimap.wrapCollection(key, this.collection));
    }

    @Override
    public final void remove() {
        if (this.collection == null) {
            throw new IllegalStateException("no calls to next() since the last call to remove()");
        }
        this.delegateIterator.remove();
        this.asMap.multimap.totalSize -= this.collection.size();
        // Views still holding the collection see it empty.
        this.collection.clear();
        this.collection = null;
    }
}
