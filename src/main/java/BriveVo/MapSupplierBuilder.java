package BriveVo;

import java.util.LinkedHashMap;

/**
 * Collects the key to source entries of a MapValueSupplier in insertion order, in a map presized
 * for the expected number of entries.
 */
public final class MapSupplierBuilder {
    public final LinkedHashMap map;

    public MapSupplierBuilder(int expectedSize) {
        this.map = FeatureFlags.newLinkedHashMap(expectedSize);
    }
}
