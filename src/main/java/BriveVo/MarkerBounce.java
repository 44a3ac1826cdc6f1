package BriveVo;

import android.os.Handler;
import android.os.SystemClock;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;

/**
 * Bounces a tapped marker: its vertical anchor starts raised and drops back to 1 along a bounce
 * curve over DURATION_MS, one frame every 16 ms on the handler (Marker4.setAnchorY keeps the
 * horizontal anchor at 0.5).
 */
public final class MarkerBounce implements Runnable {
    public static final long DURATION_MS = 1500L;

    public final long startTime;
    public final Marker4 marker;
    public final Handler handler;
    public final Interpolator interpolator = new BounceInterpolator();

    public MarkerBounce(long startTime, Marker4 marker, Handler handler) {
        this.startTime = startTime;
        this.marker = marker;
        this.handler = handler;
    }

    @Override
    public void run() {
        long elapsed = SystemClock.uptimeMillis() - this.startTime;
        float t = Math.max(1.0f - this.interpolator.getInterpolation(elapsed / (float) DURATION_MS), 0.0f);
        this.marker.setAnchorY(1.0f + 2.0f * t);
        if (t > 0.0f) {
            this.handler.postDelayed(this, 16L);
        }
    }
}
