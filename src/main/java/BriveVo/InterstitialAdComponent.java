package BriveVo;

/**
 * Component of one interstitial ad load: providers of its request parameters and of the listener
 * wrapper its failures go to.
 */
public final class InterstitialAdComponent {
    public final Provider2 requestParams;
    public final Provider2 adListener;

    public InterstitialAdComponent(Provider2 requestParams, Provider2 adListener) {
        this.requestParams = requestParams;
        this.adListener = adListener;
    }
}
