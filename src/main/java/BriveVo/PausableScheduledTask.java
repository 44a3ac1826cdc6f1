package BriveVo;

import android.os.SystemClock;

import com.google.android.gms.ads.internal.zzt;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A scheduled task that is cancelled when the foreground state is lost, and scheduled again with the
 * remaining delay when the foreground state is regained.
 */
public final class PausableScheduledTask implements ForegroundListener {

    /**
     * A scheduled future instance handle to the task that's running.
     */
    public ScheduledFuture scheduledFuture;

    /**
     * The number of milliseconds since boot, when the next scheduled task run is
     * expected to occur.
     */
    public long targetTimeMillis = -1L;

    /**
     * The remaining delay, when the scheduled task gets cancelled when the foreground listener loses
     * foreground state. It is this many milliseconds from when the listener regains foreground state
     * before the action is actually performed again.
     */
    public long remainingMillis = -1L;

    /**
     * The task that's referenced by {@link #scheduledFuture}.
     * It is stored so that we can schedule this task to be run once more when
     * foreground state is regained.
     */
    public RefreshTask4 task = null;

    /**
     * Marks whether we are paused.
     */
    public boolean paused = false;

    /**
     * To be used to schedule this task.
     */
    public final ScheduledExecutorService executor;

    /**
     * Clock source passed in by the caller.
     */
    public final ClockSource2 callbacks;

    /**
     * Registers this task as a foreground listener as soon as it is built, so pause and resume
     * callbacks can arrive before anything is scheduled.
     */
    public PausableScheduledTask(ScheduledExecutorService executor, ClockSource2 callbacks) {
        this.executor = executor;
        this.callbacks = callbacks;
        zzt.zzg().register(this);
    }

    @Override
    public final void onForegroundChanged(boolean foregroundState) {
        if (foregroundState) {
            // We have gained foreground state. Let's start the scheduled task again if there is a
            // pending one.
            synchronized (this) {
                // Only a prior loss of foreground arms a resume, so repeated foreground callbacks
                // do nothing.
                if (!this.paused) {
                    return;
                }
                // A value of -1 means nothing was pending at pause time. A zero or negative
                // remainder also skips rescheduling.
                if (this.remainingMillis > 0L) {
                    // Schedule the task which we had stopped previously, with the delay
                    // that was left when it was cancelled.
                    Future future = this.scheduledFuture;
                    // Only a future cancelled by the pause is rescheduled, so a run that already
                    // finished is not repeated.
                    if (future != null && future.isCancelled()) {
                        this.targetTimeMillis = SystemClock.elapsedRealtime() + this.remainingMillis;
                        this.scheduledFuture =
                                this.executor.schedule(this.task, this.remainingMillis, TimeUnit.MILLISECONDS);
                    }
                }
                this.paused = false;
            }
            return;
        }
        // We have just lost foreground state. Let's stop the scheduled task temporarily.
        synchronized (this) {
            // Repeated background callbacks are ignored, so the saved remainder is not overwritten
            // by a second measurement.
            if (this.paused) {
                return;
            }
            Future future = this.scheduledFuture;
            if (future != null && !future.isDone()) {
                // Passing true lets a run already in progress be interrupted.
                this.scheduledFuture.cancel(true);
                // If the target is 10,000 ms since boot and now is 7,500 ms, 2,500 ms are kept for
                // the resume.
                this.remainingMillis =
                        this.targetTimeMillis - SystemClock.elapsedRealtime();
            } else {
                this.remainingMillis = -1L;
            }
            this.paused = true;
        }
    }

}
