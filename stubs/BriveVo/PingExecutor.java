// Stand-in for the Mobile Ads SDK internal executor of pings, with its scheduler for delayed attempts (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class PingExecutor implements Executor {
    public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    @Override
    public void execute(Runnable task) {
        scheduler.execute(task);
    }

    public AdResult submit(Callable task) {
        ListenableFutureTask future = new ListenableFutureTask(task);
        scheduler.execute(future);
        return future;
    }
}
