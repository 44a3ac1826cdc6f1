// Stand-in for the Mobile Ads SDK internal wrapper of a mediation adapter (not rebuilt: play-services-ads internals are not served; only the members used; no ad ever fills).
package BriveVo;

import com.google.android.gms.ads.mediation.MediationRewardedAd;

public class MediationAdapterWrapper {
    /** The adapter instance. */
    public Object adapter;
    public MediationRewardedAd rewardedAd;
}
