package BriveVo;

import com.google.android.gms.maps.model.Marker;

/** The EEW map marker that a town (or a cluster of towns) drops in with when its shaking starts. */
public final class MarkerAnimationItem {
    public final Marker marker;

    public MarkerAnimationItem(Marker marker) {
        this.marker = marker;
    }
}
