/*
 * Connects a WebActivity's WebView to app navigation: history changes are forwarded, a released
 * view closes the activity, and link loads go through WebLinkRouter or reload in the same view.
 */
package BriveVo;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.Toast;

import com.drameto.TaiwanWeatherInformation.common.action.WebLinkRouter;
import com.drameto.TaiwanWeatherInformation.common.core.base.activity.WebActivity;

public final class WebPageClient extends WebViewClientBase {
    public final WebActivity activity;

    public WebPageClient(WebActivity webActivity) {
        this.activity = webActivity;
    }

    @Override // android.webkit.WebViewClient
    public final void doUpdateVisitedHistory(WebView webView, String str, boolean z) {
        super.doUpdateVisitedHistory(webView, str, z);
        this.activity.onHistoryUpdated();
    }

    @Override
    public final void onViewReleased(WebView webView) {
        WebActivity webActivity = this.activity;
        // The reference is cleared before finishing, so the activity drops the released view.
        webActivity.webView = null;
        Toast.makeText(webActivity, "網頁載入失敗", 0).show();
        webActivity.finish();
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        if (CardUtils.isBlockedRequest(webResourceRequest)) {
            return true;
        }
        try {
            // Logs only user-initiated main-frame navigations; a logging failure is swallowed so
            // navigation still proceeds.
            if (webResourceRequest != null && webResourceRequest.hasGesture() && webResourceRequest.isForMainFrame() && webResourceRequest.getUrl() != null) {
                Analytics.logButtonPressParams("web_link_click", "web", new String[]{"item_id", webResourceRequest.getUrl().getHost(), "link_url", Analytics.sanitizeUrl(webResourceRequest.getUrl().toString()), "source", this.activity.getAnalyticsSource()});
            }
        } catch (Error | Exception unused) {
        }
        // Without a URL, returning false lets the WebView handle the load itself.
        if (webResourceRequest == null || webResourceRequest.getUrl() == null) {
            return false;
        }
        shouldOverrideUrlLoading(webView, webResourceRequest.getUrl().toString());
        return true;
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        if (WebLinkRouter.route(this.activity, str, WebLinkRouter.HttpOpen.IN_PAGE, null)) {
            return true;
        }
        // Returning true stops the WebView's own load, so this explicit loadUrl is what continues
        // navigation.
        webView.loadUrl(str);
        return true;
    }
}
