package BriveVo;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Read-only map over an array of entries kept in insertion order (Guava's RegularImmutableMap).
 * Lookups go through a hash index from key to entry; iteration follows the array.
 */
public class EntryArrayMap extends ImmutableMap {
    /** The shared map with no entries. */
    public static final EntryArrayMap EMPTY = new EntryArrayMap(new Map.Entry[0], 0, true);
    public final Map.Entry[] entries;
    public final int entryCount;
    public final transient HashMap index;

    /**
     * Takes the first count entries. A repeated key throws IllegalArgumentException when
     * throwOnDuplicate is set; otherwise the later value replaces the earlier one at the earlier
     * position.
     */
    public EntryArrayMap(Map.Entry[] source, int count, boolean throwOnDuplicate) {
        HashMap positions = new HashMap(Math.max(4, count * 2));
        Map.Entry[] kept = new Map.Entry[count];
        int n = 0;
        for (int i = 0; i < count; i++) {
            Object key = source[i].getKey();
            Object value = source[i].getValue();
            BaseStats.checkEntry(key, value);
            Map.Entry entry = new AbstractMap.SimpleImmutableEntry(key, value);
            Integer earlier = (Integer) positions.get(key);
            if (earlier == null) {
                positions.put(key, n);
                kept[n++] = entry;
            } else if (throwOnDuplicate) {
                throw new IllegalArgumentException("Multiple entries with same key: " + kept[earlier] + " and " + entry);
            } else {
                kept[earlier] = entry;
            }
        }
        this.entries = kept;
        this.entryCount = n;
        HashMap lookup = new HashMap(Math.max(4, n * 2));
        for (int i = 0; i < n; i++) {
            lookup.put(kept[i].getKey(), kept[i].getValue());
        }
        this.index = lookup;
    }

    @Override
    public Object get(Object key) {
        return key == null ? null : this.index.get(key);
    }

    @Override
    public boolean isPartialView() {
        return false;
    }

    @Override
    public int size() {
        return this.entryCount;
    }

    @Override
    public ReadOnlySet createEntrySet() {
        return new MapEntrySet(this);
    }

    @Override
    public ReadOnlySet createKeySet() {
        return new KeySetView(this);
    }

    @Override
    public ReadOnlyCollection createValues() {
        // A live view reading the values in entry order.
        return new ReadOnlyCollection() {
            @Override
            public boolean isPartialView() {
                return true;
            }

            @Override
            public Iterator iterator() {
                return new WrappingIterator(new ValueExtractor(entrySet().iterator(), 2), 0);
            }

            @Override
            public int size() {
                return EntryArrayMap.this.entryCount;
            }
        };
    }
}
