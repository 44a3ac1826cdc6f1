// Stand-in for the Mobile Ads SDK internal app open load-callback adapter (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/** Passes the ad manager's load result for one ad unit on to the app's AppOpenAdLoadCallback. */
public final class AppOpenAdLoadCallbackAdapter extends AdListener {
    public final AppOpenAd.AppOpenAdLoadCallback callback;
    public final String adUnitId;

    public AppOpenAdLoadCallbackAdapter(AppOpenAd.AppOpenAdLoadCallback callback, String adUnitId) {
        this.callback = callback;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        if (callback != null) {
            callback.onAdFailedToLoad(error);
        }
    }
}
