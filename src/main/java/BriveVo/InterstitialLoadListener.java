package BriveVo;

/**
 * Told when an interstitial ad load ends: onAdLoaded with the ad, or onAdFailed. (Not
 * {@link InterstitialAdListener}, which forwards an interstitial's SDK callbacks as web events.)
 */
public interface InterstitialLoadListener {
    void onAdLoaded(LoadedAd ad);

    void onAdFailed();
}
