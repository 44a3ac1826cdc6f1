// Stand-in for Firebase Remote Config's config cache client (the cached fetch task and its executor) (not rebuilt: Firebase Remote Config is not served; only the members the app's copied Remote Config code calls; no config ever loads).
package BriveVo;

import java.util.concurrent.Executor;

public final class CachedTaskRunner {
    public final Executor executor;
    public PendingTask pendingTask;

    public CachedTaskRunner(Executor executor) {
        this.executor = executor;
    }

    /** The cached task; with nothing cached, a completed task with no config. */
    public synchronized PendingTask ensureTask() {
        if (pendingTask == null) {
            pendingTask = FutureHelper.forResult(null);
        }
        return pendingTask;
    }
}
