package BriveVo;

/**
 * The producer side of a single PendingTask, which is created with the source.
 */
public final class TaskCompletionSource {

    public final PendingTask l = new PendingTask();

    public TaskCompletionSource() {
    }

    public TaskCompletionSource(com.google.android.gms.tasks.CancellationToken cancellationTokenSource) {
        // When the token is cancelled, this source's task is cancelled (no effect once complete).
        com.google.android.gms.tasks.OnTokenCanceledListener cacheKeeper = this.l::setCanceled;
        // The real token runs the listener when its cancellation is requested.
        cancellationTokenSource.onCanceledRequested(cacheKeeper);
    }

    public final void setResult(Object obj) {
        l.setResult(obj);
    }

    public final void trySetException(Exception exception) {
        PendingTask task = this.l;
        task.getClass();
        // A null exception is rejected before the lock is taken.
        JsonParser.checkNotNull(exception, "Exception must not be null");
        // Completion is first-wins under task.lock, so a later result or exception is ignored
        // without throwing.
        synchronized (task.lock) {
            if (task.completed) {
                return;
            } else {
                task.completed = true;
                task.exception = exception;
            }
        }
        // Listeners are dispatched after the lock is released, so callbacks never run while
        // holding it.
        task.listeners.dispatch(task);
    }

    public final void setException(Exception exc) {
        l.setException(exc);
    }

    public final void trySetResult(Object obj) {
        l.trySetResult(obj);
    }
}
