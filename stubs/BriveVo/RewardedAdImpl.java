// Stand-in for the Mobile Ads SDK internal rewarded ad implementation (not rebuilt: play-services-ads is not served; no ad ever fills, so none is ever made).
package BriveVo;

import com.google.android.gms.ads.rewarded.RewardedAd;

public abstract class RewardedAdImpl extends RewardedAd {
}
