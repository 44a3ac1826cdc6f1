// Stand-in for the Mobile Ads SDK internal rewarded interstitial ad implementation (not rebuilt: play-services-ads is not served; no ad ever fills, so none is ever made).
package BriveVo;

import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

public abstract class RewardedInterstitialAdImpl extends RewardedInterstitialAd {
}
