package BriveVo;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;

import java.util.List;

/**
 * A town boundary made of one or more closed rings (islands, enclaves). A point is inside when an
 * odd number of rings contain it, so a ring inside another ring is a hole.
 */
public final class MapModel {
    public final List<List<LatLng>> rings;

    public MapModel(List<List<LatLng>> rings) {
        this.rings = rings;
    }

    public static ShapeBuilder builder() {
        return new ShapeBuilder();
    }

    public boolean contains(LatLng point) {
        boolean inside = false;
        for (List<LatLng> ring : rings) {
            // Rings are tested on the flat lat/lng plane, not along great circles.
            if (PolyUtil.containsLocation(point, ring, false)) {
                inside = !inside;
            }
        }
        return inside;
    }
}
