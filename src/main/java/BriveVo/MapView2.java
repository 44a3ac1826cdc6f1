/*
 * Set view over an AbstractCompactMap, where mode 0 gives the entry set and any other value the
 * key set. Each operation first asks delegateOrNull(). When the map has a delegate Map, the call
 * goes to that map's entrySet or keySet; otherwise it works on the compact arrays directly or
 * through IndexedAccessor. Changes through the view change the backing map, and clear and size act
 * on the whole map in both modes.
 */
package BriveVo;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapView2 extends AbstractSet {

    public final int mode;
    public final AbstractCompactMap map;

    public MapView2(AbstractCompactMap map, int i) {
        super();
        this.mode = i;
        this.map = map;
    }

    @Override
    public final void clear() {
        // Both modes clear the whole backing map.
        switch (this.mode) {
            case 0: {
                this.map.clear();
                return;
            }
        }
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.mode) {
            case 0: {
                Map delegate = this.map.delegateOrNull();
                if (delegate != null) {
                    return delegate.entrySet().contains(obj);
                } else if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry)obj;
                    int i = this.map.indexOf(entry.getKey());
                    // An entry matches only if its key is present and the stored value equals the
                    // entry's value by Objects.equals, so null matches null. For example, entry
                    // (k, 2) against a stored (k, 3) gives false.
                    return i != -1 && java.util.Objects.equals(this.map.valuesArray()[i], entry.getValue());
                }
                return false;
            }
        }
        // In key mode, membership is exactly containsKey.
        return this.map.containsKey(obj);
    }

    @Override
    public final Iterator iterator() {
        switch (this.mode) {
            case 0: {
                Map delegate = this.map.delegateOrNull();
                // Entry mode iterates with IndexedAccessor kind 1, and key mode below uses kind 0.
                return delegate != null ? delegate.entrySet().iterator() : new IndexedAccessor(this.map, 1);
            }
        }
        Map delegate = this.map.delegateOrNull();
        return delegate != null ? delegate.keySet().iterator() : new IndexedAccessor(this.map, 0);
    }

    @Override
    public final boolean remove(Object obj) {
        switch (this.mode) {
            case 0: {
                Map delegate = this.map.delegateOrNull();
                if (delegate != null) {
                    return delegate.entrySet().remove(obj);
                } else if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry)obj;
                    // When needsAllocation is true there are no arrays yet, so nothing can be
                    // removed.
                    if (this.map.needsAllocation()) {
                        return false;
                    } else {
                        int mask = this.map.hashTableMask();
                        Object key = entry.getKey();
                        Object value = entry.getValue();
                        Object table = this.map.table;
                        Objects.requireNonNull(table);
                        // The result is the slot index only when both the key and the value match,
                        // and -1 otherwise. A key stored with a different value is therefore left
                        // in place.
                        int index = PurchaseUsageStore.removeFromTable(key, value, mask, table, this.map.entriesArray(), this.map.keysArray(), this.map.valuesArray());
                        if (index == -1) {
                            return false;
                        } else {
                            AbstractCompactMap target = this.map;
                            // The count drops and the mod count rises only after a successful
                            // removal.
                            target.removeEntry(index, mask);
                            target.count--;
                            this.map.incrementModCount();
                            return true;
                        }
                    }
                }
                return false;
            }
        }
        Map delegate = this.map.delegateOrNull();
        // Key removal reports true unless removeHelper returns the NOT_FOUND marker.
        return delegate != null ? delegate.keySet().remove(obj) : this.map.removeHelper(obj) != AbstractCompactMap.NOT_FOUND;
    }

    @Override
    public final int size() {
        switch (this.mode) {
            case 0: {
                return this.map.size();
            }
        }
        return this.map.size();
    }
}
