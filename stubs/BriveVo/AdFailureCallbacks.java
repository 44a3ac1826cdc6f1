// Stand-in for the Mobile Ads SDK internal ad-load failure listener (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

import com.google.android.gms.ads.internal.client.zze;

/** Told when an ad load failed, with the error. */
public interface AdFailureCallbacks {
    void onAdFailedToLoad(zze error);
}
