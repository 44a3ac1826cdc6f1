/*
 * Relays an interstitial ad load outcome to the shared AdLoader3: success passes the loaded ad
 * with the ad unit id fixed at construction, failure passes the error as described by
 * AdLoader3.describeLoadError.
 */
package BriveVo;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Objects;

public final class InterstitialAdCallback extends InterstitialAdLoadCallback {

    public final String adUnitId;

    public final AdLoader3 loader;

    public InterstitialAdCallback(AdLoader3 loader, String adUnitId) {
        this.adUnitId = adUnitId;
        // The loader is checked here so a missing one fails at construction.
        this.loader = Objects.requireNonNull(loader);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        loader.handleAdLoadFailed(AdLoader3.describeLoadError(adError));
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        loader.handleAdLoaded(interstitialAd, adUnitId);
    }

}
