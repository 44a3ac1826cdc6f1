/*
 * Groups per-gesture touch state: the last MotionEvent seen, a TouchTracker and a queue of points.
 */
package BriveVo;

import android.view.MotionEvent;

import java.util.ArrayDeque;

public final class TouchState2 {

    public MotionEvent lastEvent = null;

    public TouchTracker tracker = new TouchTracker();

    public final ArrayDeque pendingPoints
            = new ArrayDeque();
}
