/*
 * Records each ScheduledFuture alongside a ScheduledTask2 that holds the task and its absolute due
 * time. The first schedule() call registers the scheduler with zzt.zzg(), so onForegroundChanged
 * calls start arriving. On a change to foreground, a ScheduledTaskRunnable wrapping the scheduler
 * is handed to the main executor.
 */
package BriveVo;

import com.google.android.gms.ads.internal.zzt;

import java.util.HashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Runs tasks after a delay on a {@link ScheduledExecutorService} and keeps the pending
 * futures; registers itself for app state callbacks on first use.
 */
public final class DelayedTaskScheduler implements ForegroundListener {
    public final ScheduledExecutorService executor;
    /**
     * Maps each ScheduledFuture to its ScheduledTask2; written only inside schedule's synchronized
     * block.
     */
    public final HashMap pending;
    public final ExecutorRef mainExecutor;
    /**
     * Makes register(this) happen once; it is read and set only while holding this object's
     * monitor.
     */
    public boolean registered;

    public DelayedTaskScheduler(ScheduledExecutorService executor, ExecutorRef mainExecutor) {
        this.executor = executor;
        this.pending = new HashMap();
        this.registered = false;
        this.mainExecutor = mainExecutor;
    }

    @Override
    public void onForegroundChanged(boolean foreground) {
        if (foreground) {
            this.mainExecutor.execute(new ScheduledTaskRunnable(this));
        }
    }

    public void schedule(Runnable task, long delayMillis) {
        final TimeUnit unit = TimeUnit.MILLISECONDS;
        synchronized (this) {
            if (!registered) {
                zzt.zzg().register(this);
                registered = true;
            }
            zzt.zzk().getClass();
            // Absolute due time, for example now 10,000 ms plus a 500 ms delay gives 10,500. It is
            // stored in the ScheduledTask2 field named delayMillis, while the executor gets the
            // relative delay.
            long target = System.currentTimeMillis() + delayMillis;
            ScheduledTask2 future = new ScheduledTask2(this,task, target);
            // The future is assigned to the record before the put, so the map value already points
            // at its own future.
            ScheduledFuture scheduled = future.future = executor.schedule(new ScheduledTaskRunnable(future), delayMillis, unit);
            pending.put(scheduled, future);
        }
    }
}
