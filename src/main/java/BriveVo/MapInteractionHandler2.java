package BriveVo;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

public final class MapInteractionHandler2 implements Filter2, ResultCallback, Checkable {

    public final EewMapController delegate;

    public MapInteractionHandler2(EewMapController controller) {
        this.delegate = controller;
    }

    @Override
    public void onResult(Marker4 marker) {
        AbstractFuture.logEventWithParams(delegate.context, "info_window_click", new String[]{"kind", delegate.getMarkerType(marker)});
    }

    @Override
    public boolean test(Marker4 marker) {
        AbstractFuture.logEventWithParams(delegate.context, "marker_click", new String[]{"kind", delegate.getMarkerType(marker)});
        // Only logs the click and always returns false.
        return false;
    }

    @Override
    public boolean isReady() {
        // The tap is logged before anything can fail. The result is false when there is no known
        // fix or the camera move fails.
        AbstractFuture.logEvent(delegate.context, "my_location");
        try {
            Location m = delegate.map.getMyLocation();
            if (m == null) {
                return false;
            }
            LatLng latLng = new LatLng(m.getLatitude(), m.getLongitude());
            // Centres the camera on the current fix at zoom 14.
            delegate.map.updateCamera(AbstractFuture.newLatLngZoom(latLng, 14.0F));
            latLng.toString();
            return true;
        } catch (Exception | Error e) {
            AppUtil.reportSafely("lIlIIlIIlI".concat("：定位鈕自訂放大失敗，交回內建行為"), e);
            return false;
        }
    }

}
