package BriveVo;

import android.view.Choreographer;

/**
 * Choreographer callback that runs one task on the next frame.
 */
public final class FrameCallback implements Choreographer.FrameCallback {
    public final Runnable task;

    public FrameCallback(Runnable task) {
        this.task = task;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        task.run();
    }
}
