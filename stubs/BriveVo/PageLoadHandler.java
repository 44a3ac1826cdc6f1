// Stand-in for the Mobile Ads SDK internal handler told when an ad WebView's page has loaded (not rebuilt: the SDK is not served; only the members called; no ad ever fills, so no overlay is ever shown).
package BriveVo;

public class PageLoadHandler {
    public final AdViewHost host;

    public PageLoadHandler(AdViewHost host) {
        this.host = host;
    }
}
