// Stand-in for the Mobile Ads SDK internal step that turns an ad session into its response (not rebuilt: play-services-ads internals are not served; only the constructor called; no ad ever fills, so it answers with no fill).
package BriveVo;

import com.google.android.gms.internal.ads.zzcbv;
import com.google.android.gms.internal.ads.zzefb;
import com.google.common.util.concurrent.ListenableFuture;

public final class AdResponseHandler implements AsyncFunction {
    public final zzcbv request;
    /** 1 after a first request, 2 after a retry. */
    public final int mode;

    public AdResponseHandler(zzcbv request, int mode) {
        this.request = request;
        this.mode = mode;
    }

    @Override
    public ListenableFuture apply(Object input) {
        return FeatureFlags.immediateFailedFuture(new zzefb(3));
    }
}
