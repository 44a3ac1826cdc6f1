/*
 * Entry-set view over the key-to-collection map inside a WrappedAsMap. size and contains read that
 * map directly, iteration goes through AsMapIterator, and clear and isEmpty defer to the
 * WrappedAsMap. Removing an entry takes its key out of the backing MapBasedMultimap and keeps that
 * multimap's totalSize in step. removeAll and retainAll first try the generic paths and fall back
 * to key-based loops when those throw UnsupportedOperationException.
 */
package BriveVo;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class EntrySetView extends AbstractKindedSet {

    public final WrappedAsMap multimap;

    public EntrySetView(WrappedAsMap multimap) {
        super(1);
        this.multimap = multimap;
    }

    @Override
    public final Iterator iterator() {
        return new AsMapIterator(this.multimap);
    }

    @Override
    public final int size() {
        return this.multimap.map.size();
    }

    @Override
    public final boolean contains(Object o) {
        Collection collection = this.multimap.map.entrySet();
        Objects.requireNonNull(collection);
        // A lookup with an incompatible or null object is reported as absent rather than thrown,
        // because some maps reject such keys.
        try {
            return collection.contains(o);
        } catch (ClassCastException | NullPointerException e) {
            return false;
        }
    }

    @Override
    public final boolean remove(Object o) {
        // Passing the contains check means o is present in the entry set, so the cast to Map.Entry
        // below holds.
        if (!contains(o)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) o;
        Objects.requireNonNull(entry);
        Object key = entry.getKey();
        MapBasedMultimap backing = this.multimap.multimap;
        Map backingMap = backing.map;
        Object removed = null;
        try {
            removed = backingMap.remove(key);
        } catch (ClassCastException | NullPointerException e) {
        }
        Collection collection = (Collection) removed;
        if (collection != null) {
            // Size is read before clear, because reversing the two would subtract zero from
            // totalSize. For example, a key holding 3 values lowers totalSize by 3.
            int size = collection.size();
            collection.clear();
            backing.totalSize -= size;
        }
        return true;
    }

    @Override
    public final void clear() {
        this.multimap.clear();
    }

    @Override
    public final boolean isEmpty() {
        return this.multimap.isEmpty();
    }

    @Override
    public final boolean removeAll(Collection collection) {
        try {
            if (collection != null) {
                return NetworkInfoUtil.removeAllFrom(this, collection);
            }
            // A null collection ends here with a NullPointerException, which the catch below does
            // not intercept.
            throw null;
        } catch (UnsupportedOperationException e) {
            boolean zRemove = false;
            for (Object obj : collection) {
                zRemove |= remove(obj);
            }
            return zRemove;
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        try {
            if (collection != null) {
                return super.retainAll(collection);
            }
            throw null;
        } catch (UnsupportedOperationException e) {
            // Capacity for the expected number of keys at the default load factor
            int capacity = collection.size();
            if (capacity < 3) {
                BaseStats.checkNonNegative(capacity, "expectedSize");
                capacity++;
            } else if (capacity < 1073741824) {
                // For example, 10 requested entries give ceil(10 / 0.75) = 14, while 2 entries
                // take the branch above and give 3.
                capacity = (int) Math.ceil(capacity / 0.75);
            } else {
                capacity = Integer.MAX_VALUE;
            }
            HashSet keys = new HashSet<>(capacity);
            for (Object obj : collection) {
                // Only entries actually present in this set are kept, and the multimap is then
                // narrowed to their keys.
                if (contains(obj) && (obj instanceof Map.Entry)) {
                    keys.add(((Map.Entry) obj).getKey());
                }
            }
            return this.multimap.keySet().retainAll(keys);
        }
    }
}
