/*
 * Pairs an executor reference with a scheduled executor service and a volatile running flag,
 * starting true, that other threads read without locking.
 */
package BriveVo;

import java.util.concurrent.ScheduledExecutorService;

public final class Scheduler {
    public final ExecutorRef executorRef;
    public final ScheduledExecutorService executorService;
    public volatile boolean isRunning = true;

    public Scheduler(ExecutorRef executorRef, ScheduledExecutorService executorService, FluentTask futureHolder) {
        this.executorRef = executorRef;
        this.executorService = executorService;
    }
}
