/*
 * Entry-set view over one of three map kinds, picked by kind2: 0 is a MultimapAsMap, 1 a LazyMap,
 * and any other value a KeyedMapView. size, clear and isEmpty go through getMap. iterator,
 * contains and remove branch on the kind. Removing an entry removes its key from the underlying
 * map, multimap or backing key set. Bulk removeAll and retainAll try a shared helper or the
 * superclass first and fall back to per-element work when that throws
 * UnsupportedOperationException.
 */
package BriveVo;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class MapEntryView extends EntrySetBase {
    /**
     * Must match the real class of source, or the casts in getMap and elsewhere throw
     * ClassCastException.
     */
    public final int kind2;
    public final AbstractMap source;

    public MapEntryView(AbstractMap abstractMap, int kind) {
        super(0);
        this.kind2 = kind;
        this.source = abstractMap;
    }

    public final Map getMap() {
        switch (kind2) {
            case 0:
                return (MultimapAsMap) source;
            case 1:
                return (LazyMap) source;
            default:
                return (KeyedMapView) source;
        }
    }

    /**
     * Removes only an entry the view contains, so a matching key with a different value is left
     * alone. Deletion goes through the map's keySet.
     */
    public final boolean removeEntry(Object obj) {
        if (contains(obj) && obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            return getMap().keySet().remove(entry.getKey());
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        switch (kind2) {
            case 0:
                return new AsMapEntryIterator((MultimapAsMap) source);
            case 1: {
                LazyMap lazyMap = (LazyMap) source;
                // The LazyMap is refreshed before its delegate is read. A still-null delegate
                // yields an empty iterator.
                lazyMap.refresh();
                Map delegate = lazyMap.delegate;
                Iterator iterator;
                if (delegate == null) {
                    iterator = EmptyIterator.INSTANCE;
                } else {
                    iterator = new LazyMapEntryIterator(lazyMap, delegate.entrySet().iterator());
                }
                return iterator;
            }
            default: {
                // Walks the backing store's keys and turns each key into an entry through
                // EntryFunction.
                Set set = ((BackingStore) ((KeyedMapView) source).backing).keys();
                EntryFunction function = new EntryFunction(0, this);
                return new TransformingIterator(set.iterator(), function);
            }
        }
    }

    @Override
    public final int size() {
        return getMap().size();
    }

    @Override
    public final void clear() {
        getMap().clear();
    }

    @Override
    public boolean contains(Object obj) {
        switch (kind2) {
            case 0: {
                // Kind 0 tests membership against the submap's entry set.
                Collection collection = ((MultimapAsMap) source).submap.entrySet();
                collection.getClass();
                boolean z = false;
                try {
                    z = collection.contains(obj);
                } catch (ClassCastException | NullPointerException e) {
                    // entries the backing map rejects count as absent
                }
                return z;
            }
            default:
                return containsEntry(obj);
        }
    }

    @Override
    public final boolean isEmpty() {
        return getMap().isEmpty();
    }

    /**
     * Looks up the entry's key and requires the stored value to equal the entry's value. When that
     * value is null, containsKey decides, so a key mapped to null and a missing key are told
     * apart.
     */
    public final boolean containsEntry(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            Object value = MapUtils.safeGet(key, getMap());
            if (!EqualityUtils.equal(value, entry.getValue())) {
                return false;
            }
            if (value != null || getMap().containsKey(key)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean remove(Object obj) {
        // Stays true unless the entry is not in the view.
        boolean z = true;
        switch (kind2) {
            case 0:
                if (contains(obj)) {
                    Map.Entry entry = (Map.Entry) obj;
                    entry.getClass();
                    Object key = entry.getKey();
                    MultimapAsMap asMap = (MultimapAsMap) source;
                    MapBackedMultimap owner = asMap.owner;
                    try {
                        // The whole key is removed from the owning multimap's map. Lookup failures
                        // are treated as nothing removed.
                        obj = owner.map.remove(key);
                    } catch (ClassCastException | NullPointerException e) {
                        obj = null;
                    }
                    Collection collection = (Collection) obj;
                    if (collection != null) {
                        // The removed value collection is emptied and its size subtracted from
                        // owner.totalSize, keeping the multimap's count in step. For example, a
                        // key holding 3 values lowers totalSize by 3.
                        int size = collection.size();
                        collection.clear();
                        owner.totalSize -= size;
                    }
                } else {
                    z = false;
                }
                return z;
            // Kind 2 drops the key from the backing store's key set. Kind 1 and other values use
            // removeEntry.
            case 2:
                if (contains(obj)) {
                    Map.Entry entry = (Map.Entry) obj;
                    entry.getClass();
                    KeyedMapView keyedMapView = (KeyedMapView) source;
                    Object key = entry.getKey();
                    ((BackingStore) keyedMapView.backing).keys().remove(key);
                } else {
                    z = false;
                }
                return z;
            default:
                return removeEntry(obj);
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        try {
            collection.getClass();
            return NetworkInfoUtil.removeAllFrom(this, collection);
        } catch (UnsupportedOperationException e) {
            // Fallback removes elements one at a time and reports true if any single removal
            // succeeded.
            Iterator it = collection.iterator();
            boolean z = false;
            while (it.hasNext()) {
                z |= remove(it.next());
            }
            return z;
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        try {
            collection.getClass();
            return super.retainAll(collection);
        } catch (UnsupportedOperationException e) {
            // Fallback gathers the keys of contained entries into a presized HashSet, then keeps
            // only those keys. For example, map {a=1, b=2} with [(a,1), (b,3)] keeps {a} and drops
            // b, because (b,3) is not contained.
            int size = collection.size();
            HashSet hashSet = new HashSet(MapUtils.capacityFor(size));
            for (Object obj : collection) {
                if (contains(obj) && (obj instanceof Map.Entry)) {
                    Map.Entry entry = (Map.Entry) obj;
                    hashSet.add(entry.getKey());
                }
            }
            return getMap().keySet().retainAll(hashSet);
        }
    }
}
