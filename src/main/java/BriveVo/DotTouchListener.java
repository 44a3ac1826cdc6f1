/*
 * Turns a tap on the row of page dots into a page change on the owning fragment. A down event
 * stores its position in the two float fields. The matching up event counts as a swipe if it moved
 * past the system touch slop. Otherwise it picks the dot whose horizontal center is nearest the
 * tap, plays a click sound and calls selectPage.
 */
package BriveVo;

import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public final class DotTouchListener implements View.OnTouchListener {
    /**
     * X of the last down event, compared with the up event for the slop test; the next field holds
     * its y.
     */
    public float mSecondWatchdogTriggerCountPerWindow;
    public float mFirstRequestTimeoutTriggerCountPerWindow;
    public final HomeLocationFragment owner;

    public DotTouchListener(HomeLocationFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        final HomeLocationFragment f = owner;
        // With no container, or with alpha below 0.05 (faded out), it returns false so the touch
        // is not consumed and can reach other handlers.
        if (f.dotsContainer == null || f.dotsContainer.getAlpha() < 0.05f) return false;

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mSecondWatchdogTriggerCountPerWindow = event.getX();
                mFirstRequestTimeoutTriggerCountPerWindow = event.getY();
                // Returning true on down is what makes the view send the later move and up events
                // to this listener.
                return true;

            case MotionEvent.ACTION_UP: {
                final float touchSlop = ViewConfiguration.get(f.getContext())
                        .getScaledTouchSlop();
                if (Math.abs(event.getX() - mSecondWatchdogTriggerCountPerWindow) > touchSlop
                        || Math.abs(event.getY() - mFirstRequestTimeoutTriggerCountPerWindow) > touchSlop) {
                    return true; // 位移太大 視為滑動非點擊
                }
                final float tapX = event.getX();
                final ViewGroup dots = f.dotsContainer;
                int nearest = -1;
                if (dots != null && dots.getChildCount() != 0) {
                    float minDist = Float.MAX_VALUE;
                    // Only x distance counts, and the strict test keeps the earlier dot on a tie.
                    // Example: centers 20, 60, 100 and tap at 70 give distances 50, 10, 30, so
                    // index 1.
                    for (int idx = 0; idx < f.dotsContainer.getChildCount(); idx++) {
                        View dot = f.dotsContainer.getChildAt(idx);
                        final float cXDall = dot.getLeft() + dot.getWidth() / 2f;
                        float dist = Math.abs(tapX - cXDall);
                        if (dist < minDist) {
                            minDist = dist;
                            nearest = idx;
                        }
                    }
                }
                if (nearest >= 0) {
                    v.playSoundEffect(SoundEffectConstants.CLICK);
                    // Tapping the current dot still calls selectPage but leaves pendingSource
                    // unchanged.
                    if (nearest != f.currentIndex) {
                        f.pendingSource = "dot"; // 設來源為點擊
                    }
                    f.selectPage(nearest);
                }
                return true;
            }

            default:
                // Moves and cancels are consumed too.
                return true;
        }
    }
}
