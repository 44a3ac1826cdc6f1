// Stand-in for the Mobile Ads SDK internal rewarded ad callback interface (not rebuilt: the SDK is not served; only the members called; no ad ever fills).
package BriveVo;

import com.google.android.gms.ads.internal.client.zze;

public interface RewardedAdListener {
    void onUserEarnedReward(RewardItemParcel reward);

    /** Sent when the ad is closed. */
    void zzf();

    void onAdFailedToShow(zze error);

    void onAdFailedToShowWithCode(int code);

    /** Sent first when the ad is opened. */
    void zze();

    /** Sent last when the ad is opened. */
    void zzj();

    /** Sent when the connection is being re-established. */
    void zzk();
}
