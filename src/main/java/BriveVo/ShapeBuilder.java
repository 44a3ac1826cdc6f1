package BriveVo;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the points of a MapModel ring by ring: add points, closeRing ends the current ring.
 */
public final class ShapeBuilder {
    public final List<List<LatLng>> rings = new ArrayList<>();
    public List<LatLng> current = new ArrayList<>();

    public void add(LatLng point) {
        current.add(point);
    }

    public void closeRing() {
        // A ring with no points is dropped.
        if (!current.isEmpty()) {
            rings.add(current);
            current = new ArrayList<>();
        }
    }

    public MapModel build() {
        closeRing();
        return new MapModel(rings);
    }
}
