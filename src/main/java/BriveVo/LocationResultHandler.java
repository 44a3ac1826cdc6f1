package BriveVo;

import android.location.Location;

import com.drameto.TaiwanWeatherInformation.disasterprevention.DisasterPreventionMapActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Callbacks of the disaster-prevention map: the last known location (the camera moves there at
 * zoom 13, where single markers may show) and clicks on grid circles (the camera zooms in two
 * levels on the circle).
 */
public final class LocationResultHandler implements OnSuccessListener<Location>, OnFailureListener, GoogleMap.OnMarkerClickListener {
    public final DisasterPreventionMapActivity activity;

    public LocationResultHandler(DisasterPreventionMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Location location) {
        // No known location (a fresh device) leaves the camera on Taiwan.
        GoogleMap map = activity.googleMap;
        if (location == null || map == null) {
            return;
        }
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 13.0f));
    }

    @Override
    public void onFailure(Exception e) {
        // The camera stays on Taiwan; the my-location button still works.
        e.getMessage();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        GoogleMap map = activity.googleMap;
        if (map == null) {
            return false;
        }
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), map.getCameraPosition().zoom + 2.0f));
        // Consumed, so no info window opens for a grid circle.
        return true;
    }
}
