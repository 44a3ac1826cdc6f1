package BriveVo;

import java.util.HashMap;

/**
 * Which marker shows which cluster item (or cluster), both ways (the marker cache of maps-utils'
 * DefaultClusterRenderer, private there).
 */
public final class MarkerRegistry {
    public final HashMap markerByItem;
    public final HashMap itemByMarker;

    public MarkerRegistry(int initialCapacity) {
        this.markerByItem = new HashMap(initialCapacity);
        this.itemByMarker = new HashMap(initialCapacity);
    }

    /** Forgets the marker and the item (or cluster) it showed. */
    public final void removeMarker(Marker4 marker) {
        Object item = this.itemByMarker.remove(marker);
        this.markerByItem.remove(item);
    }
}
