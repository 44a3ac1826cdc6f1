package BriveVo;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.drameto.TaiwanWeatherInformation.weathernews.NewsReaderActivity;

/**
 * The news reader's WebView client (kind 1): web pages load in the reader, other schemes (an app
 * link, mail, the store) go to the app that handles them. The first page outside Google's news
 * hosts is the article itself: it becomes the reader's resolved URL and its source label is
 * refreshed for that URL.
 */
public final class NewsWebViewClient extends WebViewClient {
    public final NewsReaderActivity activity;
    public final int kind;

    public NewsWebViewClient(NewsReaderActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        String scheme = uri.getScheme();
        if (scheme == null || "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return false;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception e) {
            AppUtil.reportSafely("NewsReader.openExternalScheme", e);
        }
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Only the first article URL is kept; later pages of the same visit do not replace it.
        if (activity.resolvedUrl == null && NewsReaderActivity.isExternalUrl(url)) {
            activity.resolvedUrl = url;
            activity.updateSourceLabel();
        }
    }
}
