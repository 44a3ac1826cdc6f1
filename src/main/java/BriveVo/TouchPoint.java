/*
 * Copies a MotionEvent's view-relative x and y at construction, so the values outlast the event.
 */
package BriveVo;

import android.view.MotionEvent;

public final class TouchPoint {

    public final float pointX;

    public final float pointY;

    public TouchPoint(MotionEvent event) {
        this.pointX = event.getX();
        this.pointY = event.getY();
    }
}
