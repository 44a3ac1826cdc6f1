package BriveVo;

import java.util.AbstractMap;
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
    public final Map map;
    public transient Set entrySetView;

    public WrappedAsMap(MapBasedMultimap multimap, Map map) {
        this.multimap = multimap;
        this.map = map;
    }

    @Override
    public final boolean containsKey(Object key) {
        try {
            return this.map.containsKey(key);
        } catch (ClassCastException | NullPointerException e) {
            return false;
        }
    }

    @Override
    public final Object get(Object key) {
        Object collection;
        try {
            collection = this.map.get(key);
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
        return this.map.size();
    }

    @Override
    public final Object remove(Object key) {
        Collection collection = (Collection) this.map.remove(key);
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
        if (this.map == this.multimap.map) {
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
            set = new EntrySetView(this);
            this.entrySetView = set;
        }
        return set;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || this.map.equals(obj);
    }

    @Override
    public final int hashCode() {
        return this.map.hashCode();
    }

    @Override
    public final String toString() {
        return this.map.toString();
    }
}
