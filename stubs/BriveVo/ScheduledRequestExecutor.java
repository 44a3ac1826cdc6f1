// Stand-in for the Mobile Ads SDK internal scheduler of delayed ad requests (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/** Pairs the scheduler that times requests with the executor they run on. */
public final class ScheduledRequestExecutor {
    public final ScheduledExecutorService scheduler;
    public final Executor executor;

    public ScheduledRequestExecutor(ScheduledExecutorService scheduler, Executor executor) {
        this.scheduler = scheduler;
        this.executor = executor;
    }
}
