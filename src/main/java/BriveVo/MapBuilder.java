package BriveVo;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Collects entries in order and builds an EntryArrayMap from them (Guava's ImmutableMap.Builder).
 */
public final class MapBuilder {
    public final ArrayList entries;
    public final int kind;

    public MapBuilder(int expectedSize, int kind) {
        this.entries = new ArrayList(expectedSize);
        this.kind = kind;
    }

    public MapBuilder put(Object key, Object value) {
        // Null keys and values are refused at once, key first.
        BaseStats.checkEntry(key, value);
        this.entries.add(new AbstractMap.SimpleImmutableEntry(key, value));
        return this;
    }

    public MapBuilder putEntries(Collection entrySet) {
        for (Iterator it = entrySet.iterator(); it.hasNext(); ) {
            Map.Entry entry = (Map.Entry) it.next();
            put(entry.getKey(), entry.getValue());
        }
        return this;
    }

    /**
     * The map of the entries put so far, in put order. With throwOnDuplicate a repeated key throws
     * IllegalArgumentException; otherwise the last value for a key wins.
     */
    public ImmutableMap build(boolean throwOnDuplicate) {
        Map.Entry[] array = (Map.Entry[]) this.entries.toArray(new Map.Entry[0]);
        return new EntryArrayMap(array, array.length, throwOnDuplicate);
    }
}
