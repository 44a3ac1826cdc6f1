/*
 * Multimap whose groups live as collections in a caller-supplied map that must start empty. It
 * hands out a map view matched to the map's kind, and clear empties both the groups and the map.
 */
package BriveVo;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.NavigableMap;
import java.util.SortedMap;

public final class FactoryMultimap extends AbstractMultimap implements Serializable {
    public final transient ArrayListFactory factory;
    public final transient Map map;
    public transient int totalSize;

    public FactoryMultimap(Map map, ArrayListFactory factory) {
        super(0);
        Preconditions.llIl(map.isEmpty());
        this.map = map;
        this.factory = factory;
    }

    @Override // BriveVo.AbstractMultimap
    public final Map II() {
        Map map = this.map;
        // NavigableMap is tested before SortedMap because every NavigableMap is also a SortedMap
        // and would otherwise get the SortedMapView.
        return (Map) (map instanceof NavigableMap ? new NavigableMapView(this, (NavigableMap) map) : map instanceof SortedMap ? new SortedMapView(this, (SortedMap) map) : new MapView3(this, map));
    }

    @Override // BriveVo.AbstractMultimap
    public final Collection l() {
        return new CollectionView(4, this);
    }

    public final void clear() {
        Map map = this.map;
        // Each group collection is emptied before the map is cleared, so a group collection still
        // referenced elsewhere is left empty too; totalSize is then reset to 0.
        Iterator it = map.values().iterator();
        while (it.hasNext()) {
            ((Collection) it.next()).clear();
        }
        map.clear();
        this.totalSize = 0;
    }
}
