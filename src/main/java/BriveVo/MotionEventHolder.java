/*
 * Keeps one ACTION_UP and one ACTION_DOWN MotionEvent, both obtained at time 0 at point (0, 0),
 * together with the given scheduled executor.
 */
package BriveVo;

import android.view.MotionEvent;

import java.util.concurrent.ScheduledExecutorService;

public final class MotionEventHolder {
    public MotionEvent upEvent;
    public MotionEvent downEvent;
    public final ScheduledExecutorService executor;

    public MotionEventHolder(ScheduledExecutorService executor) {
        this.upEvent = MotionEvent.obtain(0L, 0L, 1, 0.0F, 0.0F, 0);
        this.downEvent = MotionEvent.obtain(0L, 0L, 0, 0.0F, 0.0F, 0);
        this.executor = executor;
    }
}
