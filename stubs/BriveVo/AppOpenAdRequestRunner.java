// Stand-in for the Mobile Ads SDK internal app open ad request runner (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

/**
 * Runs an app open ad request. Without the SDK every request fails at once, and there is no loader
 * component to trace with.
 */
public class AppOpenAdRequestRunner {
    public Object zzd() {
        return null;
    }

    public PendingAdFuture submit(AppOpenLoadParams params, LoaderStepFunction step) {
        PendingAdFuture future = new PendingAdFuture();
        future.setException(new IllegalStateException("The Mobile Ads SDK is not available"));
        return future;
    }
}
