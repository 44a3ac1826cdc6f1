// Stand-in for the Mobile Ads SDK internal fetcher of stored signal parts (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

import java.util.concurrent.Executor;

/** Fetches one stored part on its executor; with the SDK not served nothing is stored, so every fetch fails. */
public final class Fetcher {
    public final Executor executor;

    public Fetcher(Executor executor) {
        this.executor = executor;
    }

    public AdResult fetch(Object input) {
        ImmediateFailedFuture future = new ImmediateFailedFuture();
        future.setException(new IllegalStateException("Mobile Ads SDK not served: nothing stored"));
        return future;
    }
}
