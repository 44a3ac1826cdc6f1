/*
 * Holds a read-only view over the given LinkedHashMap for subclasses; the view keeps the map's
 * insertion order, and changes made through the original map still show through it.
 */
package BriveVo;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ImmutableMapBase implements AggregateSupplier {
    public final Map map;

    public ImmutableMapBase(LinkedHashMap linkedHashMap) {
        this.map = Collections.unmodifiableMap(linkedHashMap);
    }
}
