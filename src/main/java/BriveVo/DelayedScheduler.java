/*
 * Contract for running a task after a delay and cancelling every pending task.
 */
package BriveVo;

public interface DelayedScheduler {
    void cancelAll();

    void schedule(Runnable runnable, long j);
}
