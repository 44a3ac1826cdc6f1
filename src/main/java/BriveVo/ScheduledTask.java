/*
 * Contract for a task that can be cancelled and is ticked with elapsed milliseconds.
 */
package BriveVo;

public interface ScheduledTask {
    void cancel();

    void tick(long elapsedMS);
}
