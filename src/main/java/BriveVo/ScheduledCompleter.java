package BriveVo;

/**
 * Handed to the task a ScheduledTaskFactory schedules: completes the ScheduledFutureWrapper with
 * the task's result or its failure. Only the first completion counts.
 */
public final class ScheduledCompleter {
    public final ScheduledFutureWrapper future;

    public ScheduledCompleter(ScheduledFutureWrapper future) {
        this.future = future;
    }

    public final boolean set(Object value) {
        return this.future.set(value);
    }

    public final boolean setException(Throwable throwable) {
        return this.future.setException(throwable);
    }
}
