package BriveVo;

import java.util.concurrent.TimeUnit;

/**
 * Every method ignores its arguments, and both delay setters return this same instance.
 */
public final class NoOpScheduler extends Scheduler {

    @Override
    public final void clear() {
    }

    @Override
    public final Scheduler withMillis(long delayMillis) {
        // no-op: returns this instance unchanged
        TimeUnit.MILLISECONDS.getClass();
        return this;
    }

    @Override
    public final Scheduler withDelay(long delayMillis) {
        return this;
    }
}
