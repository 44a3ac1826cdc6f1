package BriveVo;

import android.widget.Toast;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * Map-click listener of the EEW map: a tap inside a town boundary shows that town's city and town
 * name. Taps outside every boundary, or before the boundaries are loaded, do nothing.
 */
public final class MapTapHandler implements GoogleMap.OnMapClickListener {
    public final EewMapController controller;
    public final GoogleMap map;

    public MapTapHandler(EewMapController controller, GoogleMap map) {
        this.controller = controller;
        this.map = map;
    }

    @Override
    public final void onMapClick(LatLng point) {
        List towns = this.controller.townPolygons;
        if (towns == null || point == null) {
            return;
        }
        for (Object item : towns) {
            TownPolygonData town = (TownPolygonData) item;
            if (town == null) {
                continue;
            }
            for (Object polygon : town.polygons) {
                if (contains((List) polygon, point.latitude, point.longitude)) {
                    String city = town.cityName != null ? town.cityName : "";
                    String name = town.townName != null ? town.townName : "";
                    Toast.makeText(this.controller.context, city + name, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
    }

    // Even-odd ray casting over the polygon's GeoPoints; fewer than 3 points contain nothing.
    public static boolean contains(List polygon, double lat, double lng) {
        int size = polygon.size();
        if (size < 3) {
            return false;
        }
        boolean inside = false;
        for (int i = 0, j = size - 1; i < size; j = i++) {
            GeoPoint a = (GeoPoint) polygon.get(i);
            GeoPoint b = (GeoPoint) polygon.get(j);
            if ((a.lat > lat) != (b.lat > lat)
                    && lng < (b.lng - a.lng) * (lat - a.lat) / (b.lat - a.lat) + a.lng) {
                inside = !inside;
            }
        }
        return inside;
    }
}
