/*
 * Makes a tapped map marker bounce by moving its anchor over time. Each click cancels the previous
 * animation runnable and posts a new BounceAnimator on the handler, which reposts itself every 16
 * ms until the computed offset reaches zero.
 */
package com.drameto.knylibrary.maps;

import android.os.Handler;
import android.os.SystemClock;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public class MapMarkerBounce implements GoogleMap.OnMarkerClickListener {

    public MapMarkerBounce(){}

    /**
     * Created with no looper argument, so it runs on the looper of the thread that builds this
     * listener.
     */
    private final Handler handler = new Handler();

    private Runnable callback;

    @Override
    public boolean onMarkerClick(final Marker marker) {
        final long start = SystemClock.uptimeMillis();

        // Removing the earlier runnable first keeps two bounces from moving the same anchor at
        // once.
        handler.removeCallbacks(callback);
        callback =new BounceAnimator(start, marker, handler);

        handler.post(callback);

        // Returning false lets the map also run its default marker click handling.
        return false;
    }

    static final class BounceAnimator implements Runnable {
        private final long startTime;
        private final long duration;
        private final Marker marker;
        private final Handler handler;
        private final Interpolator interpolator;

        BounceAnimator(long now, Marker marker, Handler handler) {
            this(now, 1500, marker, handler);
        }

        private BounceAnimator(long startTime,
                               long duration, Marker marker, Handler handler) {
            this.startTime = startTime;
            this.duration = 1500;
            this.marker = marker;
            this.handler = handler;
            this.interpolator = new BounceInterpolator();
        }

        @Override
        public final void run() {
            long elapsed = SystemClock.uptimeMillis() - startTime;
            // t falls from 1 to 0 as the bounce interpolation rises to 1, and is clamped at 0;
            // e.g. at 0 ms t is 1 and the anchor's y is 2.2, lifting the marker, while at 1500 ms
            // or later t is 0 and y is 1.0, its resting bottom-centre anchor.
            float t = Math.max(
                    1 - interpolator.getInterpolation((float) elapsed / duration), 0);
            marker.setAnchor(0.5f, 1.0f + 1.2f * t);

            // Once t is 0 nothing is reposted, so the marker stays at anchor (0.5, 1.0).
            if (t > 0.0) {
                handler.postDelayed(this, 16);
            }
        }
    }
}
