package BriveVo;

import com.google.android.gms.maps.model.LatLng;

/**
 * A rendered marker with the position the renderer last placed it at (maps-utils'
 * DefaultClusterRenderer keeps these privately). Two of them are equal when they hold the same
 * marker, so a set of them holds each marker once.
 */
public final class MarkerWithPosition {
    public final Marker4 marker;
    public LatLng position;

    public MarkerWithPosition(Marker4 marker) {
        this.marker = marker;
        this.position = marker.getPosition();
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof MarkerWithPosition) {
            return marker.equals(((MarkerWithPosition) other).marker);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return marker.hashCode();
    }
}
