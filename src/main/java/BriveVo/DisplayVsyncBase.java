package BriveVo;

import android.hardware.display.DisplayManager;
import android.view.Choreographer;

/**
 * Tracks the display's vsync: the last frame time and the frame duration in nanoseconds, both
 * -9223372036854775807 (unset) until a frame arrives. Subclasses start and stop the sampling and
 * react to display changes.
 */
public abstract class DisplayVsyncBase implements DisplayManager.DisplayListener {
    public final Choreographer vsync;
    public final DisplayManager displayManager;
    public volatile long frameTimeNanos = -9223372036854775807L;
    public volatile long frameDurationNanos = -9223372036854775807L;

    public DisplayVsyncBase(Choreographer choreographer, DisplayManager displayManager) {
        this.vsync = choreographer;
        this.displayManager = displayManager;
    }

    @Override
    public void onDisplayAdded(int displayId) {
    }

    @Override
    public void onDisplayRemoved(int displayId) {
    }

    public abstract void start();

    public abstract void stop();
}
