// Stand-in for the Mobile Ads SDK internal source an ad request is sent to (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

import com.google.android.gms.internal.ads.zzcbv;
import com.google.common.util.concurrent.ListenableFuture;

public interface AdRequestSource {
    /** Sends the request; the future holds the response stream. */
    ListenableFuture request(zzcbv request);
}
