package BriveVo;

import android.view.MotionEvent;

/**
 * Gets a touch event first; returns true when it consumed the event (e.g. while a drag runs).
 */
public interface TouchHandler {
    boolean handleDragTouch(MotionEvent event);
}
