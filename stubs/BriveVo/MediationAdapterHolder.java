// Stand-in for the Mobile Ads SDK internal holder of a mediation adapter and its loaded ad (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

import com.google.android.gms.ads.mediation.MediationInterstitialAd;

/** A mediation adapter and the interstitial it loaded. */
public final class MediationAdapterHolder {
    public final Object adapter;
    public MediationInterstitialAd interstitialAd;

    public MediationAdapterHolder(Object adapter) {
        this.adapter = adapter;
    }
}
