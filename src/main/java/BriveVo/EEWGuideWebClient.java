/*
 * Watches the EEW guide page load in a WebView and drives the shared GuideState of
 * pendingNavigation: state 1 moves to 2 when content first appears, or to 3 when the page fails.
 * Reaching 2 cancels the popup's timeout task, and reaching 3 makes the popup show fallback HTML
 * instead. Main-frame HTTP errors, load errors and certificate errors all lead to retryGuide. Link
 * taps are handed to the listener unless http(s) loading is allowed.
 */
package BriveVo;

import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.util.Locale;

public final class EEWGuideWebClient extends WebViewClientBase {
    /**
     * When true, main-frame http and https links load inside the WebView; otherwise they go to the
     * listener.
     */
    public boolean allowHttpNavigation;
    /**
     * While null, the load callbacks and retryGuide return without doing anything.
     */
    public GuideNavigation pendingNavigation;
    public final TaskDispatcher listener;
    /**
     * Run when the WebView is released, if one was set.
     */
    public Runnable onLoadCallback;

    public EEWGuideWebClient(TaskDispatcher listener) {
        this.listener = listener;
    }

    @Override
    public final void onPageCommitVisible(WebView webView, String url) {
        if (pendingNavigation == null) {
            return;
        }
        try {
            GuideState state = pendingNavigation.state;
            // Only a load still in state 1 reacts; once it is 2 or 3, later commits change
            // nothing.
            if (state.state == 1) {
                if (state.state == 1) {
                    state.state = 2;
                }
                EewGuidePopup popup = pendingNavigation.popup;
                Runnable r = popup.timeoutTask;
                if (r != null) {
                    // Removing the pending timeout stops it firing after content has appeared;
                    // clearing the field keeps it from being removed twice.
                    popup.handler.removeCallbacks(r);
                    popup.timeoutTask = null;
                }
            }
        } catch (Exception | Error e) {
            AppUtil.reportSafely("EEWGuideWeb：處理「網頁畫出內容」出錯", e);
        }
    }

    @Override
    public final void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse response) {
        // Sub-frame failures and statuses under 400 are ignored, so a missing image (404) does not
        // swap the guide for the fallback.
        if (webResourceRequest != null && webResourceRequest.isForMainFrame() && response != null && response.getStatusCode() >= 400) {
            response.getStatusCode();
            retryGuide();
        }
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        if (webResourceRequest != null && webResourceRequest.isForMainFrame()) {
            if (webResourceError != null) {
                webResourceError.getErrorCode();
                webResourceError.getDescription();
            }
            retryGuide();
        }
    }

    // Shows the fallback when the page fails while it is still loading.
    public final void retryGuide() {
        if (pendingNavigation == null) {
            return;
        }
        try {
            // Moving 1 to 3 makes the fallback show at most once, e.g. an HTTP error followed by
            // onReceivedError for the same load shows it once; after a commit (state 2) errors are
            // ignored.
            boolean shouldRetry = pendingNavigation.state.state == 1;
            if (shouldRetry) {
                pendingNavigation.state.state = 3;
            }
            if (shouldRetry) {
                EewGuidePopup popup = pendingNavigation.popup;
                EEWGuideWebClient client = pendingNavigation.client;
                String url = pendingNavigation.fallbackHtml;
                popup.showFallback(client, url);
            }
        } catch (Exception | Error e) {
            AppUtil.reportSafely("EEWGuideWeb：處理「網頁載不出來」出錯", e);
        }
    }

    @Override
    public final void onViewReleased(WebView webView) {
        Runnable r = this.onLoadCallback;
        if (r != null) {
            r.run();
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        // Returning false lets the WebView load sub-frame requests and null requests itself.
        if (webResourceRequest == null || !webResourceRequest.isForMainFrame()) {
            return false;
        }
        // Blocked requests are consumed and nothing is opened.
        if (CardUtils.isBlockedRequest(webResourceRequest)) {
            return true;
        }
        Uri url = webResourceRequest.getUrl();
        if (allowHttpNavigation && url != null) {
            String scheme = url.getScheme();
            if (scheme != null) {
                String lowerCase = scheme.toLowerCase(Locale.ROOT);
                if ("http".equals(lowerCase) || "https".equals(lowerCase)) {
                    return false;
                }
            }
        }
        try {
            String uri = url == null ? null : url.toString();
            if (listener != null && uri != null && !uri.trim().isEmpty()) {
                listener.openEewGuideLink(uri);
                return true;
            }
        } catch (Exception | Error e) {
            AppUtil.reportSafely("EEWGuideWeb：處理連結出錯", e);
        }
        // True is returned even when the listener is missing or the URL is blank, so the WebView
        // never navigates to these links itself.
        return true;
    }

    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        if (sslErrorHandler != null) {
            try {
                // Cancelling refuses the page with the bad certificate; retryGuide then shows the
                // fallback if the load was still pending.
                sslErrorHandler.cancel();
            } catch (Exception | Error e) {
                AppUtil.reportSafely("EEWGuideWeb：取消憑證錯誤的網頁出錯", e);
            }
        }
        (sslError == null ? "?" : Integer.valueOf(sslError.getPrimaryError())).toString();
        retryGuide();
    }

}
