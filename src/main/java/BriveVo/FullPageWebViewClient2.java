/*
 * Web view client for the full-page ad screen. Resource requests are answered from AdAssetCache by
 * URL, and a finished page marks the activity loaded and then notifies it.
 */
package BriveVo;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.drameto.ads.FullPageActivity;

public abstract class FullPageWebViewClient2 extends CardWebViewClientBase {
    public final FullPageActivity activity;

    public FullPageWebViewClient2(FullPageActivity activity) {
        super("全頁畫面");
        this.activity = activity;
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        // A request without a URL passes null to the cache lookup.
        return AdAssetCache.getWebResource(this.activity.getApplicationContext(), webResourceRequest.getUrl() != null ? webResourceRequest.getUrl().toString() : null);
    }

    @Override
    public final void onPageFinished(WebView webView) {
        FullPageActivity fullPageActivity = this.activity;
        // The flag is set before onPageLoaded, so the callback already sees the page as loaded.
        fullPageActivity.pageLoaded = true;
        fullPageActivity.onPageLoaded();
    }
}
