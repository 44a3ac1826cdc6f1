/*
 * Handles three GoogleMap UI events and logs each one. Info window and marker clicks log the
 * controller's marker type under the key kind. The my-location button centres the camera on the
 * current fix at zoom 14 and consumes the event; when there is no fix or anything is thrown, it
 * returns false so the map's built-in button behaviour runs instead.
 */
package BriveVo;

import android.location.Location;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.LinkedHashMap;

public final class MapInteractionHandler2 implements GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMarkerClickListener, GoogleMap.OnMyLocationButtonClickListener {

    public final EewMapController delegate;

    public MapInteractionHandler2(EewMapController controller) {
        this.delegate = controller;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        EventLogger.logParam(delegate.context, "info_window_click", "kind", delegate.getMarkerType(marker));
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        EventLogger.logParam(delegate.context, "marker_click", "kind", delegate.getMarkerType(marker));
        // Returning false leaves the map's default marker handling in place after logging.
        return false;
    }

    @Override
    public boolean onMyLocationButtonClick() {
        EventLogger.logEvent("my_location", new LinkedHashMap());
        try {
            Location m = delegate.map.getMyLocation();
            // No fix available yet: hand the click back to the default behaviour.
            if (m == null) {
                return false;
            }
            LatLng latLng = new LatLng(m.getLatitude(), m.getLongitude());
            delegate.map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14.0F));
            latLng.toString();
            return true;
        } catch (Exception | Error e) {
            AppUtil.reportSafely("lIlIIlIIlI".concat("：定位鈕自訂放大失敗，交回內建行為"), e);
            return false;
        }
    }

}
