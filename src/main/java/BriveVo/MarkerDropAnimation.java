package BriveVo;

import android.graphics.Point;
import android.os.SystemClock;
import android.view.animation.Interpolator;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

/**
 * Drops a marker onto its position: it starts DROP_PX screen pixels above the point and falls to
 * it over DURATION_MS along the interpolator (a bounce), one frame every 16 ms on the map's
 * handler. Without a map projection the marker just stays where it is.
 */
public final class MarkerDropAnimation implements Runnable {
    public static final long DURATION_MS = 1200L;
    public static final int DROP_PX = 300;

    public final EewMapController controller;
    public final long startTime;
    public final Interpolator interpolator;
    public final Marker marker;
    public LatLng target;
    public LatLng start;

    public MarkerDropAnimation(EewMapController controller, long startTime, Interpolator interpolator, Marker marker) {
        this.controller = controller;
        this.startTime = startTime;
        this.interpolator = interpolator;
        this.marker = marker;
    }

    @Override
    public final void run() {
        try {
            if (target == null) {
                GoogleMap map = controller.map;
                if (map == null) return;
                target = marker.getPosition();
                Projection projection = map.getProjection();
                Point point = projection.toScreenLocation(target);
                point.offset(0, -DROP_PX);
                start = projection.fromScreenLocation(point);
            }
            float elapsed = Math.min((SystemClock.uptimeMillis() - startTime) / (float) DURATION_MS, 1.0f);
            float t = interpolator.getInterpolation(elapsed);
            double lat = start.latitude + (target.latitude - start.latitude) * t;
            double lng = start.longitude + (target.longitude - start.longitude) * t;
            marker.setPosition(elapsed < 1.0f ? new LatLng(lat, lng) : target);
            if (elapsed < 1.0f) {
                controller.mainHandler.postDelayed(this, 16L);
            }
        } catch (Exception | Error e) {
            // A marker or map gone mid-animation ends the animation.
        }
    }
}
