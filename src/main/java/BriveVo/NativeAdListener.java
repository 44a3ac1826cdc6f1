package BriveVo;

/**
 * Told when a native ad load ends: onAdLoaded with the ad, or onAdFailed.
 */
public interface NativeAdListener {
    void onAdLoaded(LoadedAd ad);

    void onAdFailed();
}
