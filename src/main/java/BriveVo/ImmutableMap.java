/*
 * Base for read-only maps, built on the subclass's get and size. clear, put, putAll and remove
 * throw UnsupportedOperationException. Lookups, equality, hashing and printing are built on get,
 * size and lazily created entry, key and value views. Each view is made by its create method on
 * first request and cached in a transient field. Serialization goes through MapSerializedForm via
 * writeReplace.
 */
package BriveVo;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;

public abstract class ImmutableMap implements Map, Serializable {
    public transient ReadOnlySet entrySetCache;
    public transient ReadOnlySet keySetCache;
    public transient ReadOnlyCollection valuesCache;

    /**
     * The first MapBuilder argument is the expected entry count, as copyOf shows by passing the
     * source map's size.
     */
    public static MapBuilder builder() {
        return new MapBuilder(4, 5);
    }

    public static ImmutableMap copyOf(Map map) {
        // Returns the argument itself only when it is an ImmutableMap that is neither a SortedMap
        // nor a partial view. Any other map is copied entry by entry.
        if ((map instanceof ImmutableMap) && !(map instanceof SortedMap) && !((ImmutableMap) map).isPartialView()) {
            return (ImmutableMap) map;
        }
        Set setEntrySet = map.entrySet();
        // Sizes the builder from the source entry set, using 4 if entrySet returned null.
        MapBuilder mapBuilder = new MapBuilder(setEntrySet != null ? setEntrySet.size() : 4, 5);
        mapBuilder.putEntries(setEntrySet);
        return mapBuilder.build(true);
    }

    /**
     * Validates the pair with BaseStats.checkEntry, then stores it as a one-entry array laid out
     * key then value.
     */
    public static KeyValueArrayMap of(Object obj, Object obj2) {
        BaseStats.checkEntry(obj, obj2);
        return KeyValueArrayMap.create(1, new Object[]{obj, obj2}, null);
    }

    @Override // java.util.Map
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * Because presence is tested through get, a key counts as present only when it maps to a
     * non-null value.
     */
    @Override // java.util.Map
    public final boolean containsKey(Object obj) {
        return get(obj) != null;
    }

    @Override // java.util.Map
    public final boolean containsValue(Object obj) {
        return values().contains(obj);
    }

    @Override // java.util.Map
    public final ReadOnlySet entrySet() {
        // Lazily created by createEntrySet on first use and returned from the cache afterwards;
        // keySet and values follow the same pattern.
        ReadOnlySet cachedEntrySet = this.entrySetCache;
        if (cachedEntrySet != null) {
            return cachedEntrySet;
        }
        ReadOnlySet createdEntrySet = createEntrySet();
        this.entrySetCache = createdEntrySet;
        return createdEntrySet;
    }

    /**
     * Compares entry sets, so any Map with the same key/value pairs is equal, whatever its
     * implementation.
     */
    @Override // java.util.Map
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Map)) {
            return false;
        }
        return entrySet().equals(((Map) obj).entrySet());
    }

    @Override // java.util.Map
    public abstract Object get(Object obj);

    /**
     * get returns null both for a missing key and for no value, so the default is returned in
     * either case.
     */
    @Override // java.util.Map
    public final Object getOrDefault(Object obj, Object obj2) {
        Object obj3 = get(obj);
        return obj3 != null ? obj3 : obj2;
    }

    @Override // java.util.Map
    public final int hashCode() {
        // The hash is computed from the entry set, matching equals, which also compares entry
        // sets.
        return NetworkInfoUtil.setHash(entrySet());
    }

    @Override // java.util.Map
    public final boolean isEmpty() {
        return size() == 0;
    }

    public abstract boolean isPartialView();

    @Override // java.util.Map
    public final ReadOnlySet keySet() {
        ReadOnlySet cachedKeySet = this.keySetCache;
        if (cachedKeySet != null) {
            return cachedKeySet;
        }
        ReadOnlySet createdKeySet = createKeySet();
        this.keySetCache = createdKeySet;
        return createdKeySet;
    }

    @Override // java.util.Map
    public final Object put(Object obj, Object obj2) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Map
    public final void putAll(Map map) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Map
    public final Object remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Map
    public final String toString() {
        int size = size();
        BaseStats.checkNonNegative(size, "size");
        // Presizes the buffer at 8 characters per entry, computed in long and capped at 2^30 so a
        // large size cannot overflow int. For example, 10 entries give 80, while 200,000,000
        // entries give 1,073,741,824.
        StringBuilder sb = new StringBuilder((int) Math.min(size * 8L, 1073741824L));
        sb.append('{');
        // first suppresses the separator before the first entry, giving output such as {a=1, b=2},
        // or {} when the map is empty.
        boolean first = true;
        for (Iterator iterator = entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (!first) {
                sb.append(", ");
            }
            first = false;
            sb.append(entry.getKey());
            sb.append('=');
            sb.append(entry.getValue());
        }
        sb.append('}');
        return sb.toString();
    }

    @Override // java.util.Map
    public final ReadOnlyCollection values() {
        ReadOnlyCollection cachedValues = this.valuesCache;
        if (cachedValues != null) {
            return cachedValues;
        }
        ReadOnlyCollection createdValues = createValues();
        this.valuesCache = createdValues;
        return createdValues;
    }

    public Object writeReplace() {
        return new MapSerializedForm(this);
    }

    /**
     * Called by entrySet, keySet and values whenever their cache field is still null.
     */
    public abstract ReadOnlySet createEntrySet();

    public abstract ReadOnlySet createKeySet();

    public abstract ReadOnlyCollection createValues();
}
