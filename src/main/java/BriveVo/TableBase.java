package BriveVo;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Base for two-key tables. equals, hashCode and toString are derived from cellSet and rowMap,
 * which subclasses supply.
 */
public abstract class TableBase {
    public transient Set cellSetCache;
    public transient Collection valuesCache;

    public TableBase() {
    }

    public TableBase(int i) {
    }

    public abstract Set cellSet();

    public Collection values() {
        return new CollectionView(1, this);
    }

    /**
     * Lookups with a key the backing maps reject, by type or by null, report absence instead of
     * throwing.
     */
    public Object get(Object obj, Object obj2) {
        Map rowMap = rowMap();
        Object row = null;
        try {
            row = rowMap.get(obj);
        } catch (ClassCastException | NullPointerException unused) {
        }
        Map map = (Map) row;
        if (map == null) {
            return null;
        }
        try {
            return map.get(obj2);
        } catch (ClassCastException | NullPointerException unused2) {
            return null;
        }
    }

    public abstract void clear();

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TableBase) {
            // Tables compare by their cell sets only, so different subclasses holding the same
            // cells are equal.
            return cellSet().equals(((TableBase) obj).cellSet());
        }
        return false;
    }

    /**
     * Derived from the same cell set as equals, which keeps the two consistent.
     */
    public final int hashCode() {
        return cellSet().hashCode();
    }

    public abstract Iterator iterator2();

    public abstract Map rowMap();

    public abstract int size();

    public abstract boolean containsValue(Object obj);

    public Iterator cellIterator() {
        return new ValueExtractor(cellSet().iterator(), 0);
    }

    public Set keySet() {
        return new FixedSet(0, this);
    }

    public final String toString() {
        return rowMap().toString();
    }
}
