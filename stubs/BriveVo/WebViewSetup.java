// Stand-in for the Mobile Ads SDK internal client of an ad WebView, holding its page-load and render listeners (not rebuilt: the SDK is not served; only the members called; no ad ever fills, so no overlay is ever shown).
package BriveVo;

public class WebViewSetup {
    public PageLoadHandler pageLoadListener;
    public Object renderListener;
}
