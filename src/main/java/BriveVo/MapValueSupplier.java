/*
 * Map supplier whose values are ValueSources; get resolves every one and returns a new read-only
 * map under the same keys.
 */
package BriveVo;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class MapValueSupplier extends ImmutableMapBase {
    public static final int ZERO = 0;

    static {
        ValueHolder3.of(Collections.EMPTY_MAP);
    }

    @Override // BriveVo.ValueSource
    public Map get() {
        Map map = this.map;
        // Each call resolves all values afresh and caches nothing; an empty map yields an empty
        // result.
        Map values = FeatureFlags.newLinkedHashMap(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            values.put(entry.getKey(), ((ValueSource) entry.getValue()).get());
        }
        return Collections.unmodifiableMap(values);
    }

    public static MapSupplierBuilder create(int max) {
        return new MapSupplierBuilder(max);
    }

    public MapValueSupplier(LinkedHashMap linkedHashMap) {
        super(linkedHashMap);
    }
}
