// Stand-in for the Mobile Ads SDK internal full-screen/banner ad preloader (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

import com.google.android.gms.ads.AdError;

/**
 * Receives the result of one ad load (from BannerAdListener, AppOpenAdCallback and the rewarded
 * callbacks) and keeps it; loader is the SDK loader started once a queued task finished.
 */
public class AdLoader3 {
    public RewardedAdLoader loader;
    public Object loadedAd;
    public String loadedAdUnitId;
    public String lastError;

    /** "code: message (domain)" of a failed load. */
    public static String describeLoadError(AdError error) {
        return error.getCode() + ": " + error.getMessage() + " (" + error.getDomain() + ")";
    }

    public void handleAdLoaded(Object ad, String adUnitId) {
        this.loadedAd = ad;
        this.loadedAdUnitId = adUnitId;
        this.lastError = null;
    }

    public void handleAdLoadFailed(String error) {
        this.loadedAd = null;
        this.lastError = error;
    }
}
