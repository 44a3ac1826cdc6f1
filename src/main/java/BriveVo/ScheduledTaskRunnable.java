package BriveVo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * The two runs of a DelayedTaskScheduler. Made with a ScheduledTask2, it is the executor's run of
 * that task: the task leaves the scheduler's pending map, then runs. Made with the scheduler, it
 * is the check done when the app returns to the foreground: every pending task whose wall-clock
 * target time has passed (the executor's delay may stall while the device sleeps) is taken out of
 * the map and run at once instead of waiting for its late future.
 */
public final class ScheduledTaskRunnable implements Runnable {
    public final DelayedTaskScheduler scheduler;
    public final ScheduledTask2 scheduled;

    public ScheduledTaskRunnable(ScheduledTask2 scheduled) {
        this.scheduler = scheduled.scheduler;
        this.scheduled = scheduled;
    }

    public ScheduledTaskRunnable(DelayedTaskScheduler scheduler) {
        this.scheduler = scheduler;
        this.scheduled = null;
    }

    @Override
    public void run() {
        if (scheduled != null) {
            synchronized (scheduler) {
                scheduler.pending.remove(scheduled.future);
            }
            scheduled.task.run();
            return;
        }
        ArrayList due = new ArrayList();
        synchronized (scheduler) {
            long now = System.currentTimeMillis();
            Iterator iterator = scheduler.pending.entrySet().iterator();
            while (iterator.hasNext()) {
                ScheduledTask2 task = (ScheduledTask2) ((Map.Entry) iterator.next()).getValue();
                // delayMillis holds the target time; a future that already started is left to finish.
                if (task.delayMillis <= now && task.future.cancel(false)) {
                    iterator.remove();
                    due.add(task.task);
                }
            }
        }
        // The tasks run outside the lock, so one may schedule another.
        for (Object task : due) {
            ((Runnable) task).run();
        }
    }
}
