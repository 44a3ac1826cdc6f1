/*
 * Stores a multimap as a map from each key to a non-empty collection of its values, and keeps a
 * running total of all values so size() needs no scan. Subclasses supply the empty collection type
 * and the wrapping of a key's collection; put creates a key's collection on first use, while clear
 * and replaceMap reset the total.
 */
package BriveVo;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class MapBasedMultimap extends AbstractMultimap implements Serializable {
    private static final long serialVersionUID = 2447537837011683357L;

    /**
     * Sum of all collection sizes, kept in step by put, clear and replaceMap.
     */
    public transient int totalSize;

    public transient AbstractMap map;

    public MapBasedMultimap(AbstractMap map) {
        super(0);
        // The map must start empty, so the total of 0 is correct.
        Preconditions.checkArgument(map.isEmpty());
        this.map = map;
    }

    public abstract Collection createCollection();

    @Override
    public Map createAsMap() {
        return new WrappedAsMap(this, this.map);
    }

    public Collection createCollection(Object key) {
        return createCollection();
    }

    public Iterator entryIterator() {
        return new MultimapEntryIterator(this);
    }

    @Override
    public void clear() {
        for (Collection collection : (Collection<Collection>) this.map.values()) {
            collection.clear();
        }
        this.map.clear();
        totalSize = 0;
    }

    // Lazily created view; set-backed multimaps get a set view.
    @Override
    public Collection values() {
        Collection collection = cachedValues;
        if (collection == null) {
            if (this instanceof SetValuedMultimap) {
                collection = new MultimapSetView(0, this);
            } else {
                collection = new MultimapCollectionView(0, this);
            }
            cachedValues = collection;
        }
        return collection;
    }

    @Override
    public Set keySet() {
        return new KeySet(this, this.map);
    }

    public final void replaceMap(AbstractMap map) {
        this.map = map;
        this.totalSize = 0;
        for (Collection collection : (Collection<Collection>) map.values()) {
            // Every replacement collection must be non-empty; keys holding 2 and 3 values give a
            // total of 5.
            Preconditions.checkArgument(!collection.isEmpty());
            totalSize += collection.size();
        }
    }

    public abstract Collection wrapCollection(Object key, Collection collection);

    @Override
    public boolean put(Object key, Object value) {
        Collection collection = (Collection) this.map.get(key);
        if (collection == null) {
            collection = createCollection(key);
            // A new collection is stored only after its first add succeeds, so the map never holds
            // an empty collection.
            if (collection.add(value)) {
                ++totalSize;
                this.map.put(key, collection);
                return true;
            }
            MultiTypeHandler.failAssertion("New Collection violated the Collection spec");
            return false;
        } else if (collection.add(value)) {
            ++totalSize;
            return true;
        } else {
            // A refused add, such as a duplicate in a set, leaves the total unchanged.
            return false;
        }
    }

    @Override
    public final int size() {
        return totalSize;
    }
}
