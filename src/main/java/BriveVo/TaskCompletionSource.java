package BriveVo;

/**
 * The producer side of a single PendingTask, which is created with the source.
 */
public final class TaskCompletionSource {

    public final PendingTask l = new PendingTask();

    public TaskCompletionSource() {
    }

    public TaskCompletionSource(CacheFailedCallback cancellationTokenSource) {
        CacheKeeper cacheKeeper = new CacheKeeper(22, this);
        CodecSession cacheLoadTask = new CodecSession(cancellationTokenSource, 9, cacheKeeper);
        PendingTask pendingTask = (PendingTask) cancellationTokenSource.task;
        pendingTask.addOnSuccessListener(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD, cacheLoadTask);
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
