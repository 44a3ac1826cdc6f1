/*
 * Gesture handling for two targets picked by mode, where 0 casts the target to MoonDetailActivity
 * and 1 to TouchImageView. For the activity only double taps matter, and they switch the zoom
 * between 1x and 3x. For the image view, events reach its doubleTapListener first. Double taps
 * toggle between minZoom and maxZoom, flings replace any running Fling, long presses become long
 * clicks, and single taps become clicks when no listener is set.
 */
package BriveVo;

import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.OverScroller;

import com.drameto.TaiwanWeatherInformation.common.ui.view.TouchImageView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.moon.MoonDetailActivity;

public final class TapGestureListener
extends GestureDetector.SimpleOnGestureListener {
    public final int mode;
    public final KeyEvent.Callback target;

    public TapGestureListener(KeyEvent.Callback callback, int n) {
        this.mode = n;
        this.target = callback;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        boolean bl = false;
        switch (this.mode) {
            case 0: {
                MoonDetailActivity moonDetailActivity = (MoonDetailActivity)this.target;
                // A double tap while the overlay is closed or in its exit animation (isZoomed is
                // cleared when the exit starts) is ignored and left unconsumed.
                if (!moonDetailActivity.isZoomed) return false;
                // The 1.05 threshold leaves room for float drift, so a scale of 1.02 still counts
                // as unzoomed and zooms in.
                if (moonDetailActivity.zoomScale > 1.05f) {
                    moonDetailActivity.animateZoomTo(1.0f, 0.0f, 0.0f);
                    return true;
                }
                float halfWidth = (moonDetailActivity.useSphereView ? moonDetailActivity.zoomSphere : moonDetailActivity.zoomImage).getWidth() / 2.0f;
                float halfHeight = (moonDetailActivity.useSphereView ? moonDetailActivity.zoomSphere : moonDetailActivity.zoomImage).getHeight() / 2.0f;
                // If scaling is around the image centre, a point at offset d lands at 3d, and a
                // shift of -2d brings it back to d under the finger; a tap 100 px right of centre
                // gives -200 before clamping.
                float[] arrf = moonDetailActivity.clampTranslation(3.0f, (motionEvent.getX() - halfWidth) * -2.0f, (motionEvent.getY() - halfHeight) * -2.0f);
                moonDetailActivity.animateZoomTo(3.0f, arrf[0], arrf[1]);
                return true;
            }
            default: {
                // The listener sees every double tap, and its result is returned unless the view
                // goes on to animate.
                bl = ((TouchImageView)this.target).doubleTapListener != null ? ((TouchImageView)this.target).doubleTapListener.onDoubleTap(motionEvent) : false;
                // Zoom only starts from the NONE state, so a double tap during a pinch, which sets
                // ZOOM, only reaches the listener.
                if (((TouchImageView)this.target).state != TouchState.NONE) return bl;
                if (!((TouchImageView)this.target).canAnimate()) return bl;
                // Toggle between minimum and maximum zoom
                float targetZoom = ((TouchImageView)this.target).currentZoom == ((TouchImageView)this.target).minZoom ? ((TouchImageView)this.target).maxZoom : ((TouchImageView)this.target).minZoom;
                ((TouchImageView)this.target).postOnAnimation(new ZoomAnimation((TouchImageView)this.target, targetZoom, motionEvent.getX(), motionEvent.getY(), false));
                // Returns true once the animation is posted, even when the listener returned
                // false.
                return true;
            }
        }
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent motionEvent) {
        switch (this.mode) {
            case 1: {
                // Without a listener the event is reported as unconsumed.
                return ((TouchImageView)this.target).doubleTapListener != null ? ((TouchImageView)this.target).doubleTapListener.onDoubleTapEvent(motionEvent) : false;
            }
            default: {
                return super.onDoubleTapEvent(motionEvent);
            }
        }
    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        switch (this.mode) {
            case 1: {
                TouchImageView view = (TouchImageView)this.target;
                Fling previous = view.fling;
                // Stop a fling that is still running
                if (previous != null && (CompatScroller)previous.scroller != null) {
                    // The old owner goes back to NONE and its OverScroller is forced to finish, so
                    // it stops advancing before the new Fling takes over.
                    TouchImageView.setState((TouchImageView)previous.owner, TouchState.NONE);
                    ((OverScroller)((CompatScroller)previous.scroller).overScroller).forceFinished(true);
                }
                // Velocities are truncated to int, and the new Fling is stored on the view so that
                // the next fling can stop it.
                view.postOnAnimation(view.fling = new Fling(view, (int)f, (int)f2));
                // The result is the base class's, not whether a fling started.
                return super.onFling(motionEvent, motionEvent2, f, f2);
            }
            default: {
                return super.onFling(motionEvent, motionEvent2, f, f2);
            }
        }
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
        switch (this.mode) {
            case 1: {
                ((TouchImageView)this.target).performLongClick();
                return;
            }
            default: {
                super.onLongPress(motionEvent);
                return;
            }
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        switch (this.mode) {
            case 1: {
                // This runs only after the detector rules out a double tap, and a set listener
                // takes the tap instead of performClick.
                if (((TouchImageView)this.target).doubleTapListener != null) {
                    return ((TouchImageView)this.target).doubleTapListener.onSingleTapConfirmed(motionEvent);
                }
                return ((TouchImageView)this.target).performClick();
            }
            default: {
                return super.onSingleTapConfirmed(motionEvent);
            }
        }
    }
}
