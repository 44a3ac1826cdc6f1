// Stand-in for the Mobile Ads SDK internal holder of its shared executors (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The SDK's shared executors: a direct one for completion listeners and a background pool. */
public final class ExecutorHolder2 {
    private static final ExecutorService POOL = Executors.newCachedThreadPool(new GadsThreadFactory());

    /** Runs completion listeners on the thread that completed the future. */
    public static final ExecutorRef callbackExecutor = Runnable::run;
    public static final ExecutorRef background = POOL::execute;
    public static final ExecutorRef DEFAULT = POOL::execute;
    /** Runs the SDK's periodic background refreshes. */
    public static final java.util.concurrent.ScheduledThreadPoolExecutor scheduledExecutor = new java.util.concurrent.ScheduledThreadPoolExecutor(1, new GadsThreadFactory());

    private ExecutorHolder2() {
    }
}
