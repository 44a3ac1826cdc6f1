/*
 * Handles touches on a TouchImageView. When zoom is disabled, it only forwards the event to the
 * user's listener. Otherwise it feeds the scale and gesture detectors, then pans the image while
 * the state is NONE, DRAG or FLING. A down event records the point, stops any running fling and
 * enters DRAG. Each move in DRAG translates the touch matrix by the finger's movement and calls
 * fixTrans. Up or pointer-up returns the state to NONE. Every zoom-enabled event ends by applying
 * the touch matrix and passing the event to the user's listener, and the event is always consumed.
 */
package BriveVo;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.drameto.TaiwanWeatherInformation.common.ui.view.TouchImageView;

public final class ImageTouchListener implements View.OnTouchListener
{
    public final TouchImageView imageView;
    /**
     * The previous finger position in view coordinates, which each move's delta is measured from.
     */
    public final PointF last;
    
    public ImageTouchListener(final TouchImageView imageView) {
        this.imageView = imageView;
        this.last = new PointF();
    }
    
    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        if (!this.imageView.isZoomEnabled()) {
            if (this.imageView.userTouchListener != null) {
                this.imageView.userTouchListener.onTouch(view, motionEvent);
            }
            return true;
        }
        // The detectors see each event before the pan handling, and the state is read after them,
        // so any state they set takes effect for this same event.
        this.imageView.scaleDetector.onTouchEvent(motionEvent);
        this.imageView.gestureDetector.onTouchEvent(motionEvent);
        final PointF point = new PointF(motionEvent.getX(), motionEvent.getY());
        if (this.imageView.state == TouchState.NONE || this.imageView.state == TouchState.DRAG || this.imageView.state == TouchState.FLING) {
            // Raw action codes: 0 is ACTION_DOWN, 2 is ACTION_MOVE, 1 is ACTION_UP and 6 is
            // ACTION_POINTER_UP.
            switch (motionEvent.getAction()) {
                case 0: {
                    this.last.set(point);
                    // a new touch stops a running fling
                    if (this.imageView.fling != null && this.imageView.fling.scroller != null) {
                        TouchImageView.setState((TouchImageView) this.imageView.fling.owner, TouchState.NONE);
                        ((OverScroller) this.imageView.fling.scroller.overScroller).forceFinished(true);
                    }
                    TouchImageView.setState(this.imageView, TouchState.DRAG);
                    break;
                }
                case 2: {
                    if (this.imageView.state == TouchState.DRAG) {
                        // Example: last is (100, 50) and the finger is now at (130, 45), giving a
                        // move of (30, -5). If the image width fits the view, x becomes 0 and only
                        // the -5 is applied vertically.
                        float n = point.x - this.last.x;
                        float n2 = point.y - this.last.y;
                        // no movement along an axis where the image fits the view
                        if (TouchImageView.getImageWidth(this.imageView) <= this.imageView.viewWidth) {
                            n = 0.0f;
                        }
                        if (TouchImageView.getImageHeight(this.imageView) <= this.imageView.viewHeight) {
                            n2 = 0.0f;
                        }
                        this.imageView.touchMatrix.postTranslate(n, n2);
                        this.imageView.fixTrans();
                        // last is updated after each move, so the next delta is measured from here
                        // and not from the down point.
                        this.last.set(point.x, point.y);
                        // The parent is asked to stop intercepting only on a real pan, so it keeps
                        // intercepting while the image cannot move along either axis.
                        if ((n != 0.0f || n2 != 0.0f) && this.imageView.getParent() != null) {
                            this.imageView.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        break;
                    }
                    break;
                }
                case 1:
                case 6: {
                    TouchImageView.setState(this.imageView, TouchState.NONE);
                    if (this.imageView.getParent() != null) {
                        // Lets the parent intercept again once the finger lifts.
                        this.imageView.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                    }
                    break;
                }
            }
        }
        // Applied on every zoom-enabled event, so matrix changes made by the detectors are shown
        // too.
        this.imageView.setImageMatrix(this.imageView.touchMatrix);
        if (this.imageView.userTouchListener != null) {
            this.imageView.userTouchListener.onTouch(view, motionEvent);
        }
        return true;
    }
}
