package BriveVo;

/**
 * Component of one native ad load: providers of its request parameters and of the listener
 * wrapper its failures go to.
 */
public final class NativeAdComponent {
    public final Provider2 requestParams;
    public final Provider2 adListener;

    public NativeAdComponent(Provider2 requestParams, Provider2 adListener) {
        this.requestParams = requestParams;
        this.adListener = adListener;
    }
}
