package BriveVo;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * Marker-click listener. Kind 5 (the EEW map): a cluster marker zooms the camera in by two levels
 * on the cluster, so its towns split apart; any other marker keeps the map's default handling
 * (centre on it and show its info window).
 */
public final class MapClickHandler implements GoogleMap.OnMarkerClickListener {
    public final int kind;
    public final EewMapController controller;

    public MapClickHandler(int kind, EewMapController controller) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        GoogleMap map = this.controller.map;
        if (map != null && "cluster".equals(this.controller.getMarkerType(marker))) {
            float zoom = map.getCameraPosition().zoom + 2.0F;
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), Math.min(zoom, map.getMaxZoomLevel())));
            return true;
        }
        return false;
    }
}
