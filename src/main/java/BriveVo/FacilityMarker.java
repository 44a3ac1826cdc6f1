package BriveVo;

import com.google.android.gms.maps.model.LatLng;

/**
 * A facility shown as one marker on the disaster-prevention map: where it stands and its title.
 */
public interface FacilityMarker {
    LatLng getPosition();

    String getName();
}
