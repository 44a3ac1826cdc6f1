/*
 * Counts down, move, up and cancel actions and sums the finger's path length in raw screen
 * coordinates over each gesture. A down resets the distance and records the start position both
 * relative to the view and on screen. Each move or up adds the straight-line step since the last
 * raw position. A cancel is only counted. The counters are never reset, so they accumulate across
 * gestures.
 */
package BriveVo;

import android.view.MotionEvent;

public final class TouchTracker {

    public long downCount = 0L;
    public long moveCount = 0L;
    public long upCount = 0L;
    public long cancelCount = 0L;

    /**
     * Example: down at raw (0, 0), move to (3, 4), up at (3, 10) gives 5 + 6 = 11.
     */
    public double totalDistance = 0.0;

    /**
     * Doubles so the hypot arithmetic runs in double precision; the down fields keep the floats as
     * reported.
     */
    public double lastRawX;
    public double lastRawY;
    public float downRawX;
    public float downRawY;
    public float downX;
    public float downY;

    public TouchTracker() {
    }

    public final void onEvent(MotionEvent event) {
        // getAction() includes the pointer index bits, so ACTION_POINTER_DOWN and
        // ACTION_POINTER_UP events for extra fingers match no case and are ignored.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downCount++;

                totalDistance = 0.0;

                lastRawX = event.getRawX();
                lastRawY = event.getRawY();

                downX = event.getX();
                downY = event.getY();
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                // Batched moves count each historical sample, but the distance below uses only the
                // newest position, so a curved batch is measured as one straight segment.
                moveCount += 1 + event.getHistorySize();

                totalDistance += Math.hypot(
                        event.getRawX() - lastRawX,
                        event.getRawY() - lastRawY);

                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                break;
            }

            case MotionEvent.ACTION_UP: {
                upCount += 1;

                // Adds the last segment so movement between the final move and the lift is not
                // lost.
                totalDistance += Math.hypot(
                        event.getRawX() - lastRawX,
                        event.getRawY() - lastRawY);

                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                cancelCount += 1;
                break;
            }
        }
    }
}
