/*
 * Records each vsync's frame time, plus a frame interval taken from Choreographer frame timelines,
 * into inherited fields. start registers a display listener and posts a vsync callback. Each
 * onVsync posts a TaskDispatcher4 to the handler 500 ms later, and a change to display 0 posts the
 * callback again. stop undoes this and resets both fields.
 */
package BriveVo;

import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.view.Choreographer;

public final class VsyncFrameListener extends DisplayVsyncBase implements Choreographer.VsyncCallback {
    public final Handler handler;

    public VsyncFrameListener(Choreographer choreographer, DisplayManager displayManager) {
        super(choreographer, displayManager);
        this.handler = HandlerFactory.create();
    }

    @Override
    public final void onDisplayChanged(int i) {
        if (i == 0) {
            vsync.postVsyncCallback(this);
        }
    }

    public final void onVsync(Choreographer.FrameData frameData) {
        frameTimeNanos = frameData.getFrameTimeNanos();
        Choreographer.FrameTimeline[] frameTimelines = frameData.getFrameTimelines();
        if (frameTimelines.length >= 2) {
            // The interval is the gap between the first two predicted presentation times, so
            // 1,000,000 and 17,666,666 ns give 16,666,666; a zero gap or fewer than two timelines
            // store the marker value that stop uses instead.
            long expectedPresentationTimeNanos = frameTimelines[1].getExpectedPresentationTimeNanos() - frameTimelines[0].getExpectedPresentationTimeNanos();
            frameDurationNanos = expectedPresentationTimeNanos != 0 ? expectedPresentationTimeNanos : -9223372036854775807L;
        } else {
            frameDurationNanos = -9223372036854775807L;
        }
        handler.postDelayed(new TaskDispatcher4(23, this), 500);
    }

    @Override
    public final void start() {
        displayManager.registerDisplayListener(this, HandlerFactory.create());
        vsync.postVsyncCallback(this);
    }

    @Override
    public final void stop() {
        displayManager.unregisterDisplayListener(this);
        handler.removeCallbacksAndMessages(null);
        vsync.removeVsyncCallback(this);
        frameTimeNanos = -9223372036854775807L;
        frameDurationNanos = -9223372036854775807L;
    }
}
