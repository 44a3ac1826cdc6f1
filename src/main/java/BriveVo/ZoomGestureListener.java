/*
 * Pinch-zoom handling for two targets picked by mode, where 0 is a MoonDetailActivity and 1 a
 * TouchImageView. Each scale event passes the step factor and focus point to the target's zoom
 * method. For the image view, begin moves it to the ZOOM state and blocks parent interception; end
 * returns it to NONE, releases the parent and animates back into the min to max range if the pinch
 * overshot. For the activity, begin only records whether the pinch started unzoomed.
 */
package BriveVo;

import android.view.KeyEvent;
import android.view.ScaleGestureDetector;

import com.drameto.TaiwanWeatherInformation.common.ui.view.TouchImageView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.moon.MoonDetailActivity;

public final class ZoomGestureListener
extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final int mode;
    public final KeyEvent.Callback target;

    public ZoomGestureListener(KeyEvent.Callback callback, int n) {
        this.mode = n;
        this.target = callback;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        switch (this.mode) {
            case 0: {
                MoonDetailActivity moonDetailActivity = (MoonDetailActivity)this.target;
                float f = scaleGestureDetector.getScaleFactor();
                float f2 = scaleGestureDetector.getFocusX();
                float f3 = scaleGestureDetector.getFocusY();
                String[] labels = MoonDetailActivity.WEEKDAY_NAMES;
                // The scale factor is relative to the previous event, so applyZoom receives step
                // changes around the focus point.
                moonDetailActivity.applyZoom(f, f2, f3);
                return true;
            }
            default: {
                // The float factor is widened to double for scaleImage.
                double scaleFactor = scaleGestureDetector.getScaleFactor();
                float focusX = scaleGestureDetector.getFocusX();
                float focusY = scaleGestureDetector.getFocusY();
                int defaultValue = TouchImageView.DEFAULT_VALUE;
                ((TouchImageView)this.target).scaleImage(scaleFactor, focusX, focusY, true);
                return true;
            }
        }
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        switch (this.mode) {
            case 0: {
                MoonDetailActivity moonDetailActivity = (MoonDetailActivity)this.target;
                // The 1.001 threshold absorbs float error, so 1.0005 counts as unzoomed and 1.2
                // does not.
                moonDetailActivity.allowSmallZoom = moonDetailActivity.zoomScale <= 1.001f;
                return true;
            }
            default: {
                // The ZOOM state makes double taps skip their zoom until the pinch ends.
                TouchImageView.setState((TouchImageView)this.target, TouchState.ZOOM);
                // A null parent skips the call. Otherwise the parent stops intercepting, so a
                // scrolling container can't take over the pinch.
                if (((TouchImageView)this.target).getParent() != null) {
                    ((TouchImageView)this.target).getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            }
        }
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
        boolean bl;
        float targetZoom;
        switch (this.mode) {
            case 1: {
                super.onScaleEnd(scaleGestureDetector);
                // Goes back to NONE so that the next double tap can zoom again.
                TouchImageView.setState((TouchImageView)this.target, TouchState.NONE);
                if (((TouchImageView)this.target).getParent() != null) {
                    ((TouchImageView)this.target).getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Snap the zoom back into the allowed range
                if (((TouchImageView)this.target).currentZoom > ((TouchImageView)this.target).maxZoom) {
                    bl = true;
                    targetZoom = ((TouchImageView)this.target).maxZoom;
                } else if (((TouchImageView)this.target).currentZoom < ((TouchImageView)this.target).minZoom) {
                    bl = true;
                    targetZoom = ((TouchImageView)this.target).minZoom;
                } else {
                    bl = false;
                    targetZoom = ((TouchImageView)this.target).currentZoom;
                }
                // Inside the range there is nothing to snap; with min 1 and max 3, a zoom of 3.4
                // animates to 3 and 0.8 animates to 1.
                if (!bl) return;
                if (!((TouchImageView)this.target).canAnimate()) return;
                ((TouchImageView)this.target).postOnAnimation(new ZoomAnimation((TouchImageView)this.target, targetZoom, ((TouchImageView)this.target).viewWidth / 2, ((TouchImageView)this.target).viewHeight / 2, true));
                return;
            }
            default: {
                // Other modes keep the base behaviour, which does nothing.
                super.onScaleEnd(scaleGestureDetector);
                return;
            }
        }
    }
}
