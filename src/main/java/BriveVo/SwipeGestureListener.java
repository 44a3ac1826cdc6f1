/*
 * Turns fling gestures into swipe callbacks on a handler when the fling's dominant axis and sign
 * match the handler's configured direction. Every other gesture callback returns false or does
 * nothing. onFling picks the axis with the larger speed, takes its sign as the direction and
 * derives a duration from distance over velocity. If the direction matches, it passes that
 * duration with the configured target to handleSwipe.
 */
package BriveVo;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class SwipeGestureListener implements GestureDetector.OnGestureListener {
    public final SwipeConfig swipeConfig;
    /**
     * May be null, in which case flings are ignored.
     */
    public final SwipeHandler swipeHandler;

    public SwipeGestureListener(SwipeHandler swipeHandler2, SwipeConfig swipeConfig2) {
        this.swipeHandler = swipeHandler2;
        this.swipeConfig = swipeConfig2;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        // Returning false from onDown leaves the down event unconsumed for the detector's caller.
        return false;
    }

    @Override
    public final void onShowPress(MotionEvent motionEvent) {
    }

    @Override
    public final synchronized boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
    }

    @Override
    public final synchronized boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        int i;
        int i2;
        SwipeHandler swipeHandler2 = this.swipeHandler;
        // Equal speeds on both axes fall to the vertical branch, because the horizontal branch
        // needs a strictly larger x speed.
        if (swipeHandler2 != null) {
            // Direction codes: 1 right, 2 left, 8 down, 4 up, -1 none.
            if (Math.abs(f) > Math.abs(f2)) {
                if (f > 0.0f) {
                    // Distance divided by velocity, times 1000, is the fling's duration in
                    // milliseconds, e.g. a 300-pixel move at 1500 px/s gives 200, and a left move
                    // of -300 at -1500 px/s also gives 200.
                    i = (int) (1000.0f * ((motionEvent2.getX() - motionEvent.getX()) / f));
                    i2 = 1;
                } else if (f < 0.0f) {
                    i = (int) (1000.0f * ((motionEvent2.getX() - motionEvent.getX()) / f));
                    i2 = 2;
                } else {
                    i = 0;
                    i2 = -1;
                }
            } else if (f2 > 0.0f) {
                i = (int) (1000.0f * ((motionEvent2.getY() - motionEvent.getY()) / f2));
                i2 = 8;
            } else if (f2 < 0.0f) {
                i = (int) (1000.0f * ((motionEvent2.getY() - motionEvent.getY()) / f2));
                i2 = 4;
            } else {
                // Both velocities zero gives direction -1 and duration 0; handleSwipe still runs
                // if the configured direction is also -1.
                i = 0;
                i2 = -1;
            }
            int direction;
            synchronized (swipeHandler2) {
                direction = swipeHandler2.gestureSettings.getSwipeDirection();
            }
            // Only an exact match triggers the swipe; a fling on the other axis or the opposite
            // sign does nothing.
            if (i2 == direction) {
                swipeHandler2.handleSwipe(this.swipeConfig.target, i);
            }
        }
        // Returns false even after handling a swipe, so the fling is not reported as consumed.
        return false;
    }
}
