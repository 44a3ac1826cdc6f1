/*
 * Scale-gesture listener for the moon detail screen. While not zoomed, it opens the zoomed view
 * once the pinch widens enough; while zoomed, it forwards each scale step with the focus point
 * converted into the overlay's coordinates.
 */
package BriveVo;

import android.view.ScaleGestureDetector;
import android.view.View;

import com.drameto.TaiwanWeatherInformation.weathercitytown.moon.MoonDetailActivity;

public final class PinchZoomListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final View view;
    public final MoonDetailActivity activity;

    public PinchZoomListener(MoonDetailActivity activity, View view) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        if (!this.activity.isZoomed) {
            // Spreading the fingers past the threshold opens the fullscreen view
            if (!(this.activity.pendingScale <= 0.0f) && !(detector.getCurrentSpan() / this.activity.pendingScale < 1.05f)) {
                MoonDetailActivity.trackEvent("moon_fullscreen", "method", "pinch");
                this.activity.zoomIn();
                this.activity.allowSmallZoom = false;
                return true;
            }
            return false;
        }
        float sx = detector.getFocusX();
        float sy = detector.getFocusY();
        int[] a = new int[2];
        int[] b = new int[2];
        this.view.getLocationOnScreen(a);
        this.activity.zoomOverlay.getLocationOnScreen(b);
        // Screen position of the view plus the focus scaled by the view's scale, minus the
        // overlay's screen position.
        float imgX = a[0] + sx * this.view.getScaleX() - b[0];
        float imgY = a[1] + sy * this.view.getScaleY() - b[1];
        this.activity.applyZoom(detector.getScaleFactor(), imgX, imgY);
        return true;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        this.activity.pendingScale = detector.getCurrentSpan();
        return true;
    }
}
