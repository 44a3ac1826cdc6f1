package BriveVo;

import java.util.AbstractMap;
import java.util.Map;

/**
 * EntryArrayMap built from one array of alternating keys and values: entry i has its key at slot
 * 2i and its value at slot 2i+1.
 */
public final class KeyValueArrayMap extends EntryArrayMap {

    public KeyValueArrayMap(Map.Entry[] entries, int count, boolean throwOnDuplicate) {
        super(entries, count, throwOnDuplicate);
    }

    /**
     * Builds the map of the first count pairs. With no builder a repeated key throws; when a
     * builder is passed the later value wins.
     */
    public static KeyValueArrayMap create(int count, Object[] keysAndValues, MapBuilder builder) {
        Map.Entry[] entries = new Map.Entry[count];
        for (int i = 0; i < count; i++) {
            entries[i] = new AbstractMap.SimpleImmutableEntry(keysAndValues[2 * i], keysAndValues[2 * i + 1]);
        }
        return new KeyValueArrayMap(entries, count, builder == null);
    }
}
