/*
 * Relays a rewarded interstitial ad load outcome to the shared AdLoader3: success passes the
 * loaded ad with the ad unit id fixed at construction, failure passes the error as described by
 * AdLoader3.describeLoadError.
 */
package BriveVo;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import java.util.Objects;

public final class RewardedInterstitialAdCallback extends RewardedInterstitialAdLoadCallback {

    public final String adUnitId;

    public final AdLoader3 loader;

    public RewardedInterstitialAdCallback(AdLoader3 loader, String adUnitId) {
        this.adUnitId = adUnitId;
        // The loader is checked here so a missing one fails at construction instead of inside a
        // load callback.
        this.loader = Objects.requireNonNull(loader);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        loader.handleAdLoadFailed(AdLoader3.describeLoadError(adError));
    }

    @Override
    public void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
        loader.handleAdLoaded(rewardedInterstitialAd, adUnitId);
    }

}
