package BriveVo;

/**
 * Rotation timer of a shown ad. Only time on screen counts toward the rotation delay (callers add
 * it per visibility tick); an ad that was off screen for a whole delay is also due when it comes
 * back. pausedAt is set by the callers when the ad leaves the screen.
 */
public final class VisibilityTimer {
    /** A delay was scheduled for the ad now shown. */
    public boolean armed;
    /** Rotation delay in ms; below 0 the ad does not rotate. */
    public long delayMillis = -1L;
    /** elapsedRealtime when the ad left the screen; below 0 while it is shown. */
    public long pausedAt = -1L;
    /** Visible time counted so far, in ms. */
    public long elapsedMs;

    /** Starts the delay for a newly shown ad; it starts paused when the ad is not visible now. */
    public final void schedule(long delayMillis, boolean visibleNow, long now) {
        this.armed = true;
        this.delayMillis = delayMillis;
        this.elapsedMs = 0L;
        this.pausedAt = visibleNow ? -1L : now;
    }

    public final void reset() {
        armed = false;
        delayMillis = -1L;
        elapsedMs = 0L;
        pausedAt = -1L;
    }

    /** Adds ms of time when visible; true once the visible time reaches the delay. */
    public final boolean accumulate(long ms, boolean visible) {
        if (!armed || delayMillis < 0L) {
            return false;
        }
        if (visible) {
            elapsedMs += Math.max(0L, ms);
        }
        return elapsedMs >= delayMillis;
    }

    /** 1: nothing scheduled; 2: running, not due; 3: due. */
    public final int stateFor(long now) {
        if (!armed) {
            return 1;
        }
        if (delayMillis >= 0L && (elapsedMs >= delayMillis || (pausedAt >= 0L && now - pausedAt >= delayMillis))) {
            return 3;
        }
        return 2;
    }

    /** The ad is back on screen: the pause ends and the state at now (see stateFor) is returned. */
    public final int onVisible(long now) {
        int state = stateFor(now);
        pausedAt = -1L;
        return state;
    }
}
