/*
 * Routes touches on the moon screen to pinch-zoom and pan logic whose state lives in
 * MoonDetailActivity. Kind 0 feeds the hero view's scale detector. When that gesture ends while
 * zoomed below scale 1, it animates back to scale 1. Any other kind feeds the overlay's scale and
 * gesture detectors. While zoomed, it pans the view by how far the pointers' centroid moves,
 * keeping the last centroid in pendingTranslateX/Y between events. Both branches read and write
 * the activity's zoom fields directly.
 */
package BriveVo;

import android.view.MotionEvent;
import android.view.View;

import com.drameto.TaiwanWeatherInformation.weathercitytown.moon.MoonDetailActivity;

public final class MoonTouchListener
        implements View.OnTouchListener {
    public final int kind;

    public final MoonDetailActivity activity;

    public MoonTouchListener(MoonDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int kind = this.kind;
        MoonDetailActivity activity = this.activity;
        String[] labels = MoonDetailActivity.WEEKDAY_NAMES;
        switch (kind) {
            case 0:
                // Action 5 is ACTION_POINTER_DOWN. When a second finger lands, the parent is asked
                // to stop intercepting, so it does not take the pinch over as a scroll.
                if (event.getActionMasked() == 5 && view.getParent() != null) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                }

                activity.heroScaleDetector.onTouchEvent(event);
                // Action 1 is ACTION_UP and 3 is ACTION_CANCEL. A zoom left below 1 snaps back to
                // scale 1 with no translation.
                if ((event.getActionMasked() == 1 || event.getActionMasked() == 3) && activity.isZoomed && activity.zoomScale < 1.0F) {
                    activity.animateZoomTo(1.0F, 0.0F, 0.0F);
                }

                break;
            default:
                // A new gesture (ACTION_DOWN) clears pendingFlag, and an extra pointer going down
                // sets it.
                if (event.getActionMasked() == 0) {
                    activity.pendingFlag = false;
                } else if (event.getActionMasked() == 5) {
                    activity.pendingFlag = true;
                }

                activity.overlayScaleDetector.onTouchEvent(event);

                activity.overlayGestureDetector.onTouchEvent(event);
                // Both detectors see every event, but the pan below runs only while zoomed. Either
                // way, returning true consumes the event.
                if (!activity.isZoomed) {
                    return true;
                }

                int actionMasked = event.getActionMasked();
                // A pointer that is going up is left out of the centroid.
                int liftedIndex = actionMasked == 6 ? event.getActionIndex() : -1;
                float sumX = 0.0F;
                float sumY = 0.0F;
                int pointers = 0;

                int next;
                // The loop reuses index to carry the running pointer count before storing it in
                // pointers, and next restores the real position. The net effect is that every
                // pointer except liftedIndex is counted and summed. For example, three pointers
                // with index 1 lifting give pointers = 2 and the sums of pointers 0 and 2.
                for (int index = 0; index < event.getPointerCount(); index = next) {
                    next = index + 1;
                    if (index != liftedIndex) {
                        float x = event.getX(index);
                        float y = event.getY(index);
                        index = pointers + 1;
                        sumX += x;
                        sumY += y;
                    } else {
                        index = pointers;
                    }

                    pointers = index;
                }

                // This is zero when the only pointer is the one lifting, so there is no centroid
                // and nothing moves.
                if (pointers == 0) {
                    return true;
                }

                float count = (float) pointers;
                float centerX = sumX / count;
                float centerY = sumY / count;
                float[] clamped;
                switch (actionMasked) {
                    case 1:
                    case 3:
                        // Ending the gesture below scale 1 restores full scale.
                        if (!activity.isZoomed || !(activity.zoomScale < 1.0F)) {
                            return true;
                        }

                        activity.animateZoomTo(1.0F, 0.0F, 0.0F);
                        return true;
                    // Whenever the set of pointers changes, the centroid jumps. It is therefore
                    // rebased without panning, which keeps a finger going down or up from shifting
                    // the view.
                    case 0:
                    case 5:
                    case 6:

                        activity.pendingTranslateX = centerX;
                        activity.pendingTranslateY = centerY;
                        return true;
                    case 2:
                        // Pans the zoomed view by the movement of the pointers' centroid.
                        float scale = activity.zoomScale;
                        // Example: the centroid moves from x 100 to 130 with zoomTranslateX 20,
                        // which gives 50 before clamping.
                        float translateX = centerX - activity.pendingTranslateX + activity.zoomTranslateX;
                        clamped = activity.clampTranslation(scale, translateX, centerY - activity.pendingTranslateY + activity.zoomTranslateY);
                        activity.zoomTranslateX = clamped[0];
                        activity.zoomTranslateY = clamped[1];
                        // The new centroid becomes the baseline, so each move pans only by its own
                        // delta.
                        activity.pendingTranslateX = centerX;
                        activity.pendingTranslateY = centerY;
                        activity.applyTransform();
                        return true;
                    default:
                        return true;
                }
        }

        // Reached only for kind 0, which leaves the event unconsumed.
        return false;
    }
}
