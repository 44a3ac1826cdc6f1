/*
 * Shares one scheduled executor with a single core thread from a factory named usage-log;
 * cancelled tasks leave its queue at once.
 */
package BriveVo;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public abstract class UsageLogExecutor {
    public static final ScheduledThreadPoolExecutor executor;
    
    static {
        (executor = new ScheduledThreadPoolExecutor(1, Dispatcher2.namedThreadFactory("usage-log"))).setRemoveOnCancelPolicy(true);
    }
}
