// Stand-in for the Mobile Ads SDK internal listener that passes a result future's cancellation on to the task working for it (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

import java.util.concurrent.Future;

public class FutureForwarder implements Runnable {
    public final ResultFuture source;
    public final int kind;
    public final Future task;

    public FutureForwarder(ResultFuture source, int kind, Future task) {
        this.source = source;
        this.kind = kind;
        this.task = task;
    }

    @Override
    public void run() {
        // A result nobody waits for any more stops the request running for it.
        if (source.isCancelled()) {
            task.cancel(true);
        }
    }
}
