/*
 * Adapts a ScheduledFuture to the coroutines DisposableHandle, so disposing cancels it: a pending
 * run will not start, and a run in progress completes.
 */
package BriveVo;

import java.util.concurrent.ScheduledFuture;

import kotlinx.coroutines.DisposableHandle;

/**
 * Disposable handle that cancels a scheduled future without interrupting it.
 */
public final class ScheduledFutureHandle implements DisposableHandle {
    public final ScheduledFuture future;

    public ScheduledFutureHandle(ScheduledFuture future) {
        this.future = future;
    }

    @Override
    public final void dispose() {
        this.future.cancel(false);
    }

    @Override
    public final String toString() {
        return "DisposableFutureHandle[" + this.future + "]";
    }

}
