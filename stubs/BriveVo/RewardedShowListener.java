// Stand-in for the Mobile Ads SDK internal listener of a rewarded ad's show events (not rebuilt: the SDK is not served; only the members its implementer overrides; no ad ever fills).
package BriveVo;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.client.zzt;

public interface RewardedShowListener {
    /** The server-side reward model changed. */
    void onRewardChanged(zzt rewardModel);

    /** Showing the ad failed. */
    void onAdShowError(zze error);
}
