/*
 * Updates a ScheduleState from a UserLogConfig in one of two modes picked by type: type 0 counts a
 * failed attempt and sets the next attempt by exponential backoff; any other type resets to a
 * fresh run window. Times are startTime plus offset plus config values times 1000.
 */
package BriveVo;

public final class RetryDelayCalculator implements ScheduleUpdater {
    public final long startTime;
    public final int type;
    public final UserLogConfig config;
    public final long offset;

    public RetryDelayCalculator(UserLogConfig config, long startTime, long offset, int type) {
        this.type = type;
        this.config = config;
        this.startTime = startTime;
        this.offset = offset;
    }

    @Override
    public final void applyBackoff(ScheduleState state) {
        switch (this.type) {
            case 0:
                int attempts = state.attemptCount;
                // Saturates at Integer.MAX_VALUE instead of wrapping negative.
                if (attempts < Integer.MAX_VALUE) {
                    attempts++;
                }
                state.attemptCount = attempts;
                UserLogConfig logConfig = this.config;
                long initialBackoff = logConfig.initialBackoff;
                long maxBackoff = logConfig.maxBackoff;
                // The shift is the attempt count minus one: with initialBackoff 5 and maxBackoff
                // 60, attempts 1 to 5 give 5, 10, 20, 40, then 60, because 5 exceeds 60 >> 4 = 3.
                attempts--;
                int shift = Math.max(0, attempts);
                // Exponential backoff capped at the maximum, guarding against shift overflow.
                state.nextAttemptTime = (shift < 62 && initialBackoff <= maxBackoff >> shift ? Math.min(initialBackoff << shift, maxBackoff) : maxBackoff) * 1000 + this.startTime + this.offset;
                state.scheduled = false;
                return;
            default:
                state.lastScheduleTime = this.startTime;
                // The minimum and maximum delays bound the run window, and the counters and
                // nextAttemptTime start again from zero.
                state.earliestRunTime = (this.config.minDelay * 1000) + this.startTime + this.offset;
                state.latestRunTime = (this.config.maxDelay * 1000) + this.startTime + this.offset;
                state.attemptCount = 0;
                state.nextAttemptTime = 0L;
                state.pendingCount = 0;
                state.scheduled = false;
                return;
        }
    }
}
