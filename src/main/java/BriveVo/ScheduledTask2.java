/*
 * Record pairing a task with its owning scheduler and its ScheduledFuture. DelayedTaskScheduler
 * stores the absolute due time, not a delay, in delayMillis.
 */
package BriveVo;

import java.util.concurrent.ScheduledFuture;

public final class ScheduledTask2 {

    public final DelayedTaskScheduler scheduler;
    public final Runnable task;
    public ScheduledFuture future;
    public final long delayMillis;

    public ScheduledTask2(DelayedTaskScheduler scheduler, Runnable task, long delayMillis) {
        this.scheduler = scheduler;
        this.task = task;

        this.delayMillis = delayMillis;
    }
}
