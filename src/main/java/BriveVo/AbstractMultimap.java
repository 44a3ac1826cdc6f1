package BriveVo;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Base of the multimaps (Guava's AbstractMultimap): a key maps to a collection of values.
 * Subclasses hold the values; the map view (asMap) and the values view are built once and kept.
 * kind names the multimap family (0 map-based).
 */
public abstract class AbstractMultimap {
    public final int kind;
    /** The values view, built on first use. */
    public transient Collection cachedValues;
    /** The key to collection view, built on first use. */
    public transient Map cachedAsMap;

    public AbstractMultimap(int kind) {
        this.kind = kind;
    }

    /** Builds the key to collection view. */
    public abstract Map createAsMap();

    public Map asMap() {
        Map map = this.cachedAsMap;
        if (map == null) {
            map = createAsMap();
            this.cachedAsMap = map;
        }
        return map;
    }

    /** The values stored under key, as a live view (empty when the key is absent). */
    public abstract Collection get(Object key);

    public abstract boolean put(Object key, Object value);

    public abstract void clear();

    /** Number of key-value pairs. */
    public abstract int size();

    public boolean isEmpty() {
        return size() == 0;
    }

    public abstract Collection values();

    public abstract Set keySet();

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        return obj instanceof AbstractMultimap && asMap().equals(((AbstractMultimap) obj).asMap());
    }

    @Override
    public int hashCode() {
        return asMap().hashCode();
    }

    @Override
    public String toString() {
        return asMap().toString();
    }
}
