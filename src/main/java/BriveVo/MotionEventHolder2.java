/*
 * Holds the latest touch event in a volatile field, so a write on one thread becomes visible to
 * reads on other threads.
 */
package BriveVo;

import android.view.MotionEvent;

public final class MotionEventHolder2 {
    public volatile MotionEvent lastTouchEvent;
}
