package BriveVo;

import kotlinx.coroutines.TimeoutCancellationException;

public final class TimeoutCoroutine extends ScopedCoroutine implements Runnable {
    public final long timeMillis;

    @Override
    public final String nameString() {
        return super.nameString() + "(timeMillis=" + this.timeMillis + ')';
    }

    /**
     * Runs when the timer fires and cancels with a message naming the limit, for example "Timed
     * out waiting for 5000 ms".
     */
    @Override
    public final void run() {
        DelaySupport.getOrDefaultScope(this.parentContext);
        cancelCoroutine(new TimeoutCancellationException("Timed out waiting for " + this.timeMillis + " ms",
                this
        ));
    }

    public TimeoutCoroutine(long timeMillis, SuspendContinuation continuation) {
        super(continuation, continuation.context);
        this.timeMillis = timeMillis;
    }
}
