package BriveVo;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Live key to values view of a map-based multimap (its asMap): each value is the key's wrapped
 * collection, so changes through it reach the multimap. Removing a key returns a copy of its
 * values and empties the stored collection.
 */
public final class WrappedAsMap extends AbstractMap {
    public final MapBasedMultimap multimap;
    public final Map submap;
    public transient Set entrySetView;

    public WrappedAsMap(MapBasedMultimap multimap, Map submap) {
        this.multimap = multimap;
        this.submap = submap;
    }

    @Override
    public final boolean containsKey(Object key) {
        try {
            return this.submap.containsKey(key);
        } catch (ClassCastException | NullPointerException e) {
            return false;
        }
    }

    @Override
    public final Object get(Object key) {
        Object collection;
        try {
            collection = this.submap.get(key);
        } catch (ClassCastException | NullPointerException e) {
            return null;
        }
        if (collection == null) {
            return null;
        }
        return this.multimap.wrapCollection(key, (Collection) collection);
    }

    @Override
    public final Set keySet() {
        return this.multimap.keySet();
    }

    @Override
    public final int size() {
        return this.submap.size();
    }

    @Override
    public final Object remove(Object key) {
        Collection collection = (Collection) this.submap.remove(key);
        if (collection == null) {
            return null;
        }
        Collection output = this.multimap.createCollection();
        output.addAll(collection);
        this.multimap.totalSize -= collection.size();
        collection.clear();
        return output;
    }

    @Override
    public final void clear() {
        if (this.submap == this.multimap.map) {
            this.multimap.clear();
            return;
        }
        Iterator iterator = entrySet().iterator();
        while (iterator.hasNext()) {
            iterator.next();
            iterator.remove();
        }
    }

    @Override
    public final Set entrySet() {
        Set set = this.entrySetView;
        if (set == null) {
            set = new AbstractSet() {
                @Override
                public Iterator iterator() {
                    final Iterator delegateIterator = WrappedAsMap.this.submap.entrySet().iterator();
                    return new Iterator() {
                        Collection collection;

                        @Override
                        public boolean hasNext() {
                            return delegateIterator.hasNext();
                        }

                        @Override
                        public Object next() {
                            Map.Entry entry = (Map.Entry) delegateIterator.next();
                            this.collection = (Collection) entry.getValue();
                            Object key = entry.getKey();
                            return new AbstractMap.SimpleImmutableEntry(key, WrappedAsMap.this.multimap.wrapCollection(key, this.collection));
                        }

                        @Override
                        public void remove() {
                            if (this.collection == null) {
                                throw new IllegalStateException("no calls to next() since the last call to remove()");
                            }
                            delegateIterator.remove();
                            WrappedAsMap.this.multimap.totalSize -= this.collection.size();
                            this.collection.clear();
                            this.collection = null;
                        }
                    };
                }

                @Override
                public int size() {
                    return WrappedAsMap.this.submap.size();
                }

                @Override
                public boolean contains(Object o) {
                    return WrappedAsMap.this.submap.entrySet().contains(o);
                }
            };
            this.entrySetView = set;
        }
        return set;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || this.submap.equals(obj);
    }

    @Override
    public final int hashCode() {
        return this.submap.hashCode();
    }

    @Override
    public final String toString() {
        return this.submap.toString();
    }
}
