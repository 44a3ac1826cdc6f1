// Stand-in for the Mobile Ads SDK internal ad future callback runner (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

import java.util.concurrent.ExecutionException;

/** Runs when a load's future completes and hands a failure to the load's task bundle. */
public class FutureCallbackRunner implements Runnable {
    public final PendingAdFuture future;
    public final int kind;
    public final AdTaskBundle callback;

    public FutureCallbackRunner(PendingAdFuture future, int kind, AdTaskBundle callback) {
        this.future = future;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            future.get();
        } catch (ExecutionException e) {
            callback.onFailure(e.getCause());
        } catch (InterruptedException | RuntimeException e) {
            callback.onFailure(e);
        }
    }
}
