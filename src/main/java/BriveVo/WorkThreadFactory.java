/*
 * Names each thread with a prefix chosen by the flag plus a per-factory counter starting at 1,
 * e.g. "WM.task-1", then "WM.task-2".
 */
package BriveVo;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class WorkThreadFactory implements ThreadFactory {
    public final boolean workManagerTask;
    public final AtomicInteger threadCount;

    public WorkThreadFactory(boolean workManagerTask) {
        this.workManagerTask = workManagerTask;
        threadCount = new AtomicInteger(0);
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // incrementAndGet keeps the numbers unique when threads are created concurrently.
        return new Thread(runnable, (this.workManagerTask ? "WM.task-" : "androidx.work-") + this.threadCount.incrementAndGet());
    }
}
