/*
 * This WebView client serves a full-page ad. It reports the first outcome of the main page load to
 * the ad manager: ready when the page finishes, or failed on a main-frame network error or HTTP
 * error. Later outcomes are ignored through pageLoaded. No report is sent once the holder is
 * marked destroyed. Resource requests are answered from the asset cache using pendingContext, and
 * link navigation is cancelled unless popups are allowed and the URL is accepted as HTTP.
 * Detaching a WebView clears the holder when the holder owns that view; otherwise it purges
 * pending entries that reference the view.
 */
package BriveVo;

import android.content.Context;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.drameto.ads.FullPageActivity;

import java.util.Objects;

public final class FullPageWebViewClient3 extends CardWebViewClientBase {
    public final InterstitialHolder adState;
    public final Context appContext;
    public final boolean popupAllowed;
    public final com.drameto.ads.AdManager adListener;
    public final Context pendingContext;
    /**
     * This flag is a one-shot latch. The first of finish, main-frame error, HTTP error or detach
     * sets it, and only that first event can produce a report.
     */
    public boolean pageLoaded;

    public FullPageWebViewClient3(com.drameto.ads.AdManager adManager, InterstitialHolder state, Context context, boolean popupAllowed, Context pendingContext) {
        super("全頁");
        this.adState = state;
        this.appContext = context;
        this.popupAllowed = popupAllowed;
        this.pendingContext = pendingContext;
        this.adListener = adManager;
    }

    @Override
    public final void onWebViewDetached(WebView view) {
        pageLoaded = true;
        // Only the holder's own WebView triggers a failure report on detach, because its page
        // never got to report an outcome.
        if (adState.webView == view) {
            adState.webView = null;
            adState.context = null;
            if (!adState.destroyed) {
                adListener.onLoadFailed(appContext, adState);
            }
        } else {
            // Not the active WebView: drop the pending entries that hold it.
            synchronized (FullPageActivity.pendingTokens) {
                // The lock on the shared map keeps other threads from mutating it during removeIf.
                FullPageActivity.pendingTokens.values()
                        .removeIf(ps -> ((InterstitialHolder) ps).webView == view);
            }
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // A page can finish more than once (after redirects, for example), so only the first
        // finish is reported as ready.
        if (!pageLoaded) {
            pageLoaded = true;
            if (!adState.destroyed) {
                adListener.onSlotReady(adState);
            }
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Errors on subresources such as images are ignored, so only a main-frame failure marks
        // the ad as failed.
        if (request.isForMainFrame() && !pageLoaded) {
            pageLoaded = true;
            if (!adState.destroyed) {
                Objects.toString(error.getDescription());
                adListener.onLoadFailed(appContext, adState);
            }
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
        // Only statuses of 400 and above count as failures. For example, 404 fails the load, while
        // 302 or 200 is ignored.
        if (!pageLoaded && request.isForMainFrame() && response.getStatusCode() >= 400) {
            pageLoaded = true;
            if (!adState.destroyed) {
                response.getStatusCode();
                adListener.onLoadFailed(appContext, adState);
            }
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        String url = request.getUrl() != null ? request.getUrl().toString() : null;
        // When the URL is null, null is still passed to the cache lookup. Whatever the cache
        // returns is served in place of a network fetch.
        return AdAssetCache.getWebResource(pendingContext, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl() != null ? request.getUrl().toString() : null;
        // Returning true cancels navigation. With popupAllowed false, every link is blocked. With
        // popupAllowed true, only URLs that isHttpUrl rejects are blocked.
        return !popupAllowed || !com.drameto.ads.AdUnitParser.isHttpUrl(url);
    }
}
