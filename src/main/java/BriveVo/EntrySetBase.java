/*
 * Entry-set view over a MapEntrySet's backing map, whose membership, size, hash and serialization
 * all delegate to that map. Each method casts this to MapEntrySet, so a subclass must be one.
 */
package BriveVo;

import java.util.Map;

public abstract class EntrySetBase extends ReadOnlySet {
    @Override
    public final boolean isHashCodeFast() {
        return false;
    }

    @Override
    public final boolean isPartialView() {
        return ((MapEntrySet) this).map.isPartialView();
    }

    @Override // java.util.Collection
    public final boolean contains(Object obj) {
        // An entry matches only when its key maps to a non-null value equal to the entry's value.
        // For example, a=1 matches when get(a) is 1. An entry whose value is null never matches.
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Object obj2 = ((MapEntrySet) this).map.get(entry.getKey());
        return obj2 != null && obj2.equals(entry.getValue());
    }

    @Override // java.util.Set, java.util.Collection
    public final int hashCode() {
        return ((MapEntrySet) this).map.hashCode();
    }

    @Override // java.util.Set, java.util.Collection
    public final int size() {
        return ((MapEntrySet) this).map.entryCount;
    }

    /**
     * Serializes as a SerializedEntrySet holding the map, whose readResolve returns this map's
     * entry set.
     */
    @Override
    public Object writeReplace() {
        return new SerializedEntrySet(((MapEntrySet) this).map);
    }
}
