package BriveVo;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Live key view of a map-based multimap: removing a key removes all its values and keeps the
 * multimap's total in step.
 */
public final class KeySet extends AbstractSet {
    public final MapBasedMultimap multimap;
    public final Map map;

    public KeySet(MapBasedMultimap multimap, Map map) {
        this.multimap = multimap;
        this.map = map;
    }

    @Override
    public final Iterator iterator() {
        final Iterator entryIterator = this.map.entrySet().iterator();
        return new Iterator() {
            Map.Entry entry;

            @Override
            public boolean hasNext() {
                return entryIterator.hasNext();
            }

            @Override
            public Object next() {
                this.entry = (Map.Entry) entryIterator.next();
                return this.entry.getKey();
            }

            @Override
            public void remove() {
                if (this.entry == null) {
                    throw new IllegalStateException("no calls to next() since the last call to remove()");
                }
                Collection collection = (Collection) this.entry.getValue();
                entryIterator.remove();
                KeySet.this.multimap.totalSize -= collection.size();
                // Views still holding the collection see it empty.
                collection.clear();
                this.entry = null;
            }
        };
    }

    @Override
    public final int size() {
        return this.map.size();
    }

    @Override
    public final boolean contains(Object key) {
        return this.map.containsKey(key);
    }

    @Override
    public final boolean remove(Object key) {
        Collection collection = (Collection) this.map.remove(key);
        int count = 0;
        if (collection != null) {
            count = collection.size();
            collection.clear();
            this.multimap.totalSize -= count;
        }
        return count > 0;
    }

    @Override
    public final void clear() {
        Iterator iterator = iterator();
        while (iterator.hasNext()) {
            iterator.next();
            iterator.remove();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || this.map.keySet().equals(obj);
    }

    @Override
    public final int hashCode() {
        return this.map.keySet().hashCode();
    }
}
