/*
 * Drives one page load in a WebView and reports what it resolves. While the page navigates, it
 * records the latest external URL into a shared one-element array. When a page finishes, it
 * reports that URL through the resolver, or first runs a script to find a thumbnail and lets
 * ImageUrlCallback report it. The finished flag array is shared with that callback, and while it
 * is true neither reports again. When the view is released, onDone runs and a ResolverTask is
 * posted to the resolver's main handler.
 */
package BriveVo;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.offline.ListLatest;

public final class PageLoadClient extends WebViewClientBase {
    /**
     * One-element holder passed in by the creator, so the last external URL seen is visible
     * outside this client.
     */
    public final String[] visitedUrl;
    public final String sourceId;
    public final ListLatest.ResolvePolicy policy;
    public final boolean[] finished;
    public final CallbackRunnable onDone;
    public final String title;
    public final NewsResolver resolver;

    public PageLoadClient(NewsResolver newsResolver, CallbackRunnable onDone, String[] visitedUrl, boolean[] finished, ListLatest.ResolvePolicy policy, String sourceId, String title) {
        this.onDone = onDone;
        this.visitedUrl = visitedUrl;
        this.finished = finished;
        this.policy = policy;
        this.sourceId = sourceId;
        this.title = title;
        this.resolver = newsResolver;
    }

    @Override
    public final void doUpdateVisitedHistory(WebView webView, String url, boolean z) {
        // Only URLs visited once loading reached 100 percent and accepted by isExternalUrl are
        // recorded, and each such visit overwrites the previous one.
        if (webView.getProgress() >= 100 && GoogleUrlFilter.isExternalUrl(url)) {
            this.visitedUrl[0] = url;
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        String str;
        boolean[] finishedFlags = this.finished;
        if (!finishedFlags[0]) {
            String[] strArr = this.visitedUrl;
            String pageUrl = strArr[0];
            // With no recorded URL, the finishing URL itself is used if it is external; otherwise
            // there is nothing to report.
            if (pageUrl == null) {
                if (GoogleUrlFilter.isExternalUrl(url)) {
                    pageUrl = url;
                } else {
                    pageUrl = null;
                }
            }
            // When no external URL is known, nothing is reported and onDone is not run by this
            // call.
            if (pageUrl != null) {
                ListLatest.ResolvePolicy policy = this.policy;
                CallbackRunnable onDone = this.onDone;
                String title = this.title;
                String sourceId = this.sourceId;
                if (policy.thumbnail) {
                    // The script checks og:image, og:image:url, twitter:image, twitter:image:src
                    // and link image_src in that order, returning the first content or href found,
                    // or an empty string.
                    str = "(function(){var s=['meta[property=\"og:image\"]','meta[property=\"og:image:url\"]','meta[name=\"twitter:image\"]','meta[name=\"twitter:image:src\"]','link[rel=\"image_src\"]'];for(var i=0;i<s.length;i++){var e=document.querySelector(s[i]);if(e){var u=e.content||e.href;if(u)return u;}}return '';})();";
                    view.evaluateJavascript(str, new ImageUrlCallback(this, finishedFlags, sourceId, title, pageUrl, onDone));
                    return;
                }
                // Without thumbnail resolution the URL is reported at once with a null image.
                this.resolver.persistAndReport(sourceId, title, pageUrl, null);
                onDone.run();
            }
        }
    }

    @Override
    public final void onViewReleased(WebView view) {
        this.onDone.run();
        this.resolver.mainHandler.post(new ResolverTask(this.resolver, 0));
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return CardUtils.isBlockedRequest(request);
    }
}
