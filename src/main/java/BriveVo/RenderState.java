package BriveVo;

/**
 * Render and impression state of one shown ad. An impression counts once the ad has been at least
 * half visible for one continuous second; rendered marks that its render was recorded.
 */
public final class RenderState {
    /** elapsedRealtime when the current visible stretch began; -1 when not visible. */
    public long sinceMs = -1L;
    /** The impression was reached. */
    public boolean ready;
    /** The render (first time on screen) was recorded. */
    public boolean rendered;

    /**
     * Feeds the visible fraction at now; true only on the call that reaches the impression. A
     * fraction under one half ends the stretch.
     */
    public final boolean advance(long now, float visibleFraction) {
        if (ready) {
            return false;
        }
        if (visibleFraction < 0.5f) {
            sinceMs = -1L;
            return false;
        }
        if (sinceMs < 0L) {
            sinceMs = now;
        }
        if (now - sinceMs >= 1000L) {
            ready = true;
            return true;
        }
        return false;
    }

    /** Like advance, for callers that only report the fraction (e.g. leaving the screen). */
    public final void update(long now, float visibleFraction) {
        advance(now, visibleFraction);
    }
}
