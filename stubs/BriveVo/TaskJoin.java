// Stand-in for the Firebase Crashlytics internal Utils.race (package-private in the served library): continues once either of two tasks completes.
package BriveVo;

public final class TaskJoin {
    private final PendingTask first;
    private final PendingTask second;

    private TaskJoin(PendingTask first, PendingTask second) {
        this.first = first;
        this.second = second;
    }

    public static TaskJoin both(PendingTask first, PendingTask second) {
        return new TaskJoin(first, second);
    }

    /** Posts step to the worker once the first of the two tasks completes; the result completes after it ran. */
    public PendingTask thenRun(SerialWorker worker, Runnable step) {
        PendingTask result = new PendingTask();
        java.util.concurrent.atomic.AtomicBoolean started = new java.util.concurrent.atomic.AtomicBoolean();
        OnCompleteContinuation whenDone = task -> {
            // Only the first completion posts the step.
            if (!started.compareAndSet(false, true)) {
                return;
            }
            worker.post(() -> {
                try {
                    step.run();
                    result.trySetResult(null);
                } catch (RuntimeException e) {
                    result.setException(e);
                }
            });
        };
        first.addOnCompleteListener(worker.executor, whenDone);
        second.addOnCompleteListener(worker.executor, whenDone);
        return result;
    }
}
