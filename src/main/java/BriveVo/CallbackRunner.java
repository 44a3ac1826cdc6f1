package BriveVo;

import com.google.common.util.concurrent.ListenableFuture;

/** Runs an AsyncCallable for its task: the task then follows the returned future. */
public final class CallbackRunner implements Runnable {
    public final ListenableFutureTask task;
    public final AsyncCallable callable;

    public CallbackRunner(ListenableFutureTask task, AsyncCallable callable) {
        callable.getClass();
        this.task = task;
        this.callable = callable;
    }

    @Override
    public void run() {
        if (task.isDone()) {
            return;
        }
        try {
            ListenableFuture result = callable.call();
            Checks.checkNotNull(result, callable,
                    "AsyncCallable.call returned null instead of a Future. Did you mean to return immediateFuture(null)? %s");
            task.setFuture(result);
        } catch (Throwable t) {
            task.setException(t);
        }
    }
}
