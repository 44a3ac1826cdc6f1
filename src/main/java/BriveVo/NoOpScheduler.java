/*
 * okio Timeout whose deadline check never throws and whose setters return the same instance
 * without recording a timeout or deadline.
 */
package BriveVo;

import java.util.concurrent.TimeUnit;

public final class NoOpScheduler extends okio.Timeout {

    @Override
    public final void throwIfReached() {
    }

    @Override
    public final okio.Timeout timeout(long delayMillis, TimeUnit unit) {
        // no-op: returns this instance unchanged
        TimeUnit.MILLISECONDS.getClass();
        return this;
    }

    @Override
    public final okio.Timeout deadlineNanoTime(long delayMillis) {
        return this;
    }
}
