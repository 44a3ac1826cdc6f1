// Stand-in for the Mobile Ads SDK internal retry step of a ping: a retriable failure is sent again with a longer delay (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

import com.google.android.gms.ads.internal.util.client.zzt;
import com.google.common.util.concurrent.ListenableFuture;

public final class PingRetryFunction implements AsyncFunction {
    public final Refreshable owner;
    public final int attempt;
    public final long delayMillis;
    public final String url;

    public PingRetryFunction(Refreshable owner, int attempt, long delayMillis, String url) {
        this.owner = owner;
        this.attempt = attempt;
        this.delayMillis = delayMillis;
        this.url = url;
    }

    @Override
    public ListenableFuture apply(Object input) {
        if (input == zzt.RETRIABLE_FAILURE) {
            // The delay doubles per attempt, starting at one second.
            long next = delayMillis == 0L ? 1000L : delayMillis * 2L;
            return owner.sendPing(attempt + 1, url, next);
        }
        return ImmediateResult.of(input);
    }
}
