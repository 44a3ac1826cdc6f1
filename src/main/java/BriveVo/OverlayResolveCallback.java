/*
 * Turns the string result of a WebView script into a plain URL and records it for one overlay. The
 * result is unquoted and unescaped as a JSON string literal, and it is kept only if it starts with
 * "http"; otherwise the resolved URL is null. With a non-null overlayId, a NewsResolveTask
 * carrying activity, id, original overlay URL and resolved URL is queued on the activity's
 * background executor through TaskDispatcher inside AppUtil.runSafely. When the policy's url flag
 * is set, the first callback to find pendingLoad false sets it and reports the overlay URL for the
 * activity's newsId.
 */
package BriveVo;

import android.webkit.ValueCallback;

import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.offline.ListLatest;
import com.drameto.TaiwanWeatherInformation.weathernews.NewsReaderActivity;

import java.util.List;
import java.util.concurrent.ExecutorService;

public final class OverlayResolveCallback implements ValueCallback {
    public final NewsReaderActivity activity;
    public final ListLatest.ResolvePolicy resolvePolicy;

    public final String overlayId;

    public final String overlayUrl;

    public OverlayResolveCallback(NewsReaderActivity activity, String overlayId, String overlayUrl, ListLatest.ResolvePolicy resolvePolicy) {
        this.activity = activity;
        this.overlayId = overlayId;
        this.overlayUrl = overlayUrl;
        this.resolvePolicy = resolvePolicy;
    }

    @Override
    public final void onReceiveValue(Object value) {
        String realUrl = (String) value;
        List list = NewsReaderActivity.googleHosts;
        NewsReaderActivity activity = this.activity;
        String overlayId = this.overlayId;

        // The script result arrives as a JSON string literal; unquote and unescape it.
        String cleanedUrl;
        // A Java null and the literal text null both become an empty string, which then fails the
        // http check.
        if (realUrl == null || realUrl.equals("null")) {
            cleanedUrl = "";
        } else {
            String str = realUrl;
            // The length guard stops a lone quote character, which both starts and ends with a
            // quote, from reaching substring(1, 0) and throwing.
            if (str.length() >= 2) {
                if (str.startsWith("\"") && str.endsWith("\"")) {
                    str = str.substring(1, str.length() - 1);
                }
            }
            cleanedUrl = str.replace("\\/", "/").replace("\\\"", "\"").replace("\\\\", "\\");
        }
        String finalRealUrl;
        // Empty or non-http text becomes null, so NewsResolveTask receives null rather than a
        // partial value.
        if (cleanedUrl != null && cleanedUrl.startsWith("http")) {
            finalRealUrl = cleanedUrl;
        } else {
            finalRealUrl = null;
        }
        if (overlayId != null) {
            ExecutorService executorService = activity.backgroundExecutor;
            NewsResolveTask newsResolveTask = new NewsResolveTask(activity, overlayId, this.overlayUrl, finalRealUrl, 5);
            AppUtil.runSafely(new TaskDispatcher(21, executorService, "NewsReaderActivity.writeOverlayResolved", newsResolveTask), "NewsReaderActivity.writeOverlayResolved");
        }
        // Setting pendingLoad before reporting means later callbacks on this activity skip the
        // report.
        if (this.resolvePolicy.url && !activity.pendingLoad) {
            activity.pendingLoad = true;
            if (activity.newsId != null) {
                NewsUrlReporter.reportUrl(activity.getApplicationContext(), activity.newsId, this.overlayUrl);
            }
        }
    }
}
