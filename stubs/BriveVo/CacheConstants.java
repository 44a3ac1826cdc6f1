// Stand-in for the Mobile Ads SDK internal shared executors (not rebuilt: the SDK is not served; only the members used; no ad ever fills).
package BriveVo;

import java.util.concurrent.Executor;

public final class CacheConstants {
    private CacheConstants() {
    }

    /** Runs each task at once on the calling thread. */
    public static final Executor directExecutor = Runnable::run;

    /** The SDK's background executor; with no ad work ever queued, tasks run at once. */
    public static final ExecutorRef CACHE_KEY = Runnable::run;
}
