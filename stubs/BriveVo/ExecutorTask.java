// Stand-in for Firebase Remote Config's config-cache write (ConfigCacheClient.put's storage write) (not rebuilt: Firebase Remote Config is not served; only the members the app's copied Remote Config code calls; no config ever loads).
package BriveVo;

import java.util.concurrent.Callable;

/** Kind 2: stores a fetched config in the cache runner (the stand-in keeps it in memory only). */
public final class ExecutorTask implements Callable<Object> {
    public final CachedTaskRunner runner;
    public final int kind;
    public final Object value;

    public ExecutorTask(CachedTaskRunner runner, int kind, Object value) {
        this.runner = runner;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object call() {
        synchronized (this.runner) {
            this.runner.pendingTask = FutureHelper.forResult(this.value);
        }
        return this.value;
    }
}
