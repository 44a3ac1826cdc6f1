// Stand-in for the Mobile Ads SDK internal handler told when an ad WebView has rendered (not rebuilt: the SDK is not served; only the members called; no ad ever fills, so no overlay is ever shown).
package BriveVo;

public class WebViewRenderHandler {
    public final AdViewHost host;

    public WebViewRenderHandler(AdViewHost host) {
        this.host = host;
    }
}
