// Stand-in for the Mobile Ads SDK internal holder of the WebView an Open Measurement JS session runs in (not rebuilt: play-services-ads is not served; no ad ever fills, so no session ever starts).
package BriveVo;

import android.webkit.WebView;

public final class WebViewSessionHolder {
    public final WebView webView;

    public WebViewSessionHolder(WebView webView) {
        this.webView = webView;
    }
}
