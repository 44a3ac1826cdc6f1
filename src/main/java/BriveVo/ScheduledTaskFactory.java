/*
 * Schedules a ScheduledCompleter and returns its future, which ScheduledFutureWrapper keeps as its
 * delegate.
 */
package BriveVo;

import java.util.concurrent.ScheduledFuture;

public interface ScheduledTaskFactory {
    ScheduledFuture schedule(ScheduledCompleter task);
}
