/*
 * Runnable that records when it was created and skips its work once the shared state is cancelled.
 * Exceptions from doWork are reported to that state, and then onCancelled is called.
 */
package BriveVo;

import android.os.SystemClock;

import java.util.Objects;

public abstract class TimedRunnable implements Runnable {
    public final long elapsedStart;
    public final boolean notifyOnError;
    public final TaskState state;
    public final long wallClockStart;

    public abstract void doWork();

    public TimedRunnable(TaskState taskState, boolean notifyOnError) {
        Objects.requireNonNull(taskState);
        this.state = taskState;
        // Both clocks are read at construction, so they mark when the task was created, not when
        // it ran.
        this.wallClockStart = System.currentTimeMillis();
        this.elapsedStart = SystemClock.elapsedRealtime();
        this.notifyOnError = notifyOnError;
    }

    @Override
    public final void run() {
        if (this.state.cancelled) {
            onCancelled();
            return;
        }
        try {
            doWork();
        } catch (Exception e) {
            this.state.report(e, false, this.notifyOnError);
            onCancelled();
        }
    }

    public void onCancelled() {
    }
}
