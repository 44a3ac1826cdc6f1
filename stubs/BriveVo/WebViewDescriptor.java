// Stand-in for the Mobile Ads SDK internal descriptor of an ad's web view (not rebuilt: the SDK is not served; only the member read; no ad ever fills).
package BriveVo;

public final class WebViewDescriptor {
    public final ViewSignalSource signalSource = new ViewSignalSource();
}
