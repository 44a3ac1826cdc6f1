// Stand-in for the Mobile Ads SDK internal manager that runs rewarded ad loads (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

import java.util.concurrent.CompletableFuture;

/**
 * Runs rewarded loads. Without the SDK there is no signal component, and every load ends at once
 * with "no fill" (the SDK's error code 3), so no ad is ever shown.
 */
public final class RewardedLoadManager {
    /** The loader's signal component; none without the SDK. */
    public Object zzd() {
        return null;
    }

    public AdResult load(RewardedLoadRequest request, LoaderCallback callback) {
        CompletableFuture future = new CompletableFuture();
        future.completeExceptionally(new IllegalStateException("No fill: the Mobile Ads SDK is not available (code 3)"));
        return new FluentTask(future);
    }
}
