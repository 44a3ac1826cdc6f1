package BriveVo;

import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Facility layers of the disaster-prevention map: the marker provider of each layer, which layers
 * are shown, and the last computed grid (kept while the camera bounds and zoom stay the same).
 * Any change of the shown layers drops the kept grid.
 */
public final class GridCache {
    public final HashMap<MarkerType, MarkerProvider> builders = new HashMap<>();
    public final HashSet<MarkerType> visibleLayers = new HashSet<>();
    public ArrayList<MultiLayerGridCell> cachedCells;
    public LatLngBounds cachedBounds;
    public float cachedZoom;

    /** Registers a layer's provider under the layer type it reports. */
    public final void addBuilder(MarkerProvider provider) {
        builders.put(provider.getType(), provider);
    }

    public final void setLayerVisible(MarkerType type, boolean visible) {
        boolean changed = visible ? visibleLayers.add(type) : visibleLayers.remove(type);
        if (changed) {
            cachedCells = null;
            cachedBounds = null;
        }
    }

    public final HashSet getVisibleLayers() {
        return visibleLayers;
    }
}
