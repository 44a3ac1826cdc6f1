/*
 * Returns the same read-only map view on every get, unlike MapValueSupplier, which resolves each
 * value first.
 */
package BriveVo;

import java.util.LinkedHashMap;

public final class SimpleMapSupplier extends ImmutableMapBase implements Provider2 {
    @Override // BriveVo.ValueSource
    public Object get() {
        return this.map;
    }

    public SimpleMapSupplier(LinkedHashMap linkedHashMap) {
        super(linkedHashMap);
    }
}
