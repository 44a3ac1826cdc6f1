package BriveVo;

/**
 * Double-tap gate for TouchDispatcher mode 0: an up event within 300 ms of the previous one finds
 * the gate armed, and only then is the tap action run.
 */
public final class TapGate {
    /** Uptime of the last up event. */
    public long lastUpTime;
    public boolean armed;
    public final Runnable onDoubleTap;

    public TapGate(Runnable onDoubleTap) {
        this.onDoubleTap = onDoubleTap;
    }

    /** Runs the action only while armed (the second tap of a quick pair). */
    public final void dispatchTap() {
        if (this.armed && this.onDoubleTap != null) {
            this.onDoubleTap.run();
        }
    }
}
