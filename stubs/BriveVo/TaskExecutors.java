// Stand-in for the Mobile Ads SDK internal executors (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The SDK's background executor (one daemon thread here) and its direct (calling-thread) executor. */
public final class TaskExecutors {
    public static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "AdsBackground");
        thread.setDaemon(true);
        return thread;
    });
    public static final Executor DIRECT = Runnable::run;

    private TaskExecutors() {
    }
}
