/*
 * Scope coroutine that, when run, cancels itself with a TimeoutCancellationException naming its
 * timeMillis limit. Its context and continuation come from the given SuspendContinuation. run does
 * not check elapsed time itself, so it must only be invoked once the limit has passed.
 */
package BriveVo;

import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.TimeoutCancellationException;
import kotlinx.coroutines.internal.ScopeCoroutine;

public final class TimeoutCoroutine extends ScopeCoroutine implements Runnable {
    public final long timeMillis;

    @Override
    public final String nameString$kotlinx_coroutines_core() {
        return super.nameString$kotlinx_coroutines_core() + "(timeMillis=" + this.timeMillis + ')';
    }

    @Override
    public final void run() {
        DelayKt.getDelay(getContext());
        // Passing this as the coroutine lets the exception identify which timeout fired.
        cancelCoroutine(new TimeoutCancellationException("Timed out waiting for " + this.timeMillis + " ms",
                this
        ));
    }

    public TimeoutCoroutine(long timeMillis, SuspendContinuation continuation) {
        super(continuation.getContext(), continuation);
        this.timeMillis = timeMillis;
    }
}
