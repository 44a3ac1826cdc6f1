/*
 * Forwards the result of one app-open ad load to the shared AdLoader3: a loaded ad goes on with
 * the ad unit id fixed at construction, a failure goes on as described by
 * AdLoader3.describeLoadError.
 */
package BriveVo;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Objects;

public final class AppOpenAdCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final String adUnitId;

    public final AdLoader3 loader;

    public AppOpenAdCallback(AdLoader3 loader, String adUnitId) {
        this.adUnitId = adUnitId;
        // The loader is checked here, so a missing one fails at construction rather than later
        // inside a load callback.
        this.loader = Objects.requireNonNull(loader);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        loader.handleAdLoadFailed(AdLoader3.describeLoadError(adError));
    }

    @Override
    public void onAdLoaded(AppOpenAd appOpenAd) {
        loader.handleAdLoaded(appOpenAd, adUnitId);
    }

}
