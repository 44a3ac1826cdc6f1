package BriveVo;

/**
 * A loaded interstitial ad.
 */
public final class LoadedInterstitialAd extends LoadedAd {
    public LoadedInterstitialAd(String adUnit, String responseId) {
        super(adUnit, responseId);
    }
}
