// Stand-in for the Mobile Ads SDK internal rewarded-ad callback binder (not rebuilt: play-services-ads is not served; no ad ever fills, so no rewarded ad ever shows).
package BriveVo;

import com.google.android.gms.ads.internal.client.zze;

/** What the ad service tells about a shown rewarded ad: shown, impression, click, reward, dismissed, or a failure. */
public abstract class RewardedAdCallbackBinder {
    public abstract void onAdRequestFailed(int errorCode);

    public abstract void onUserEarned(RewardItemInterface rewardItem);

    public abstract void onAdFailedToShow(zze adError);

    public abstract void getOnAdShowed();

    public abstract void onAdDismissed();

    public abstract void onAdImpressed();

    public abstract void onAdClicked();
}
