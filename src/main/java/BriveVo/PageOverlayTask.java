/*
 * Background runnable for the news reader with two modes. Mode 0 records the current time for the
 * given URL in the cache keeper and writes it through to the overlay database. Any other mode
 * reports an external page: it picks the resolved URL or the given one and, depending on the
 * default resolve policy, either extracts a preview image through the WebView or dispatches a
 * resolve task and reports the URL against the news id. The activity's urlReported flag stops a
 * repeated report.
 */
package BriveVo;

import android.content.Context;
import android.webkit.WebView;

import androidx.room.util.DBUtil;

import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.offline.ListLatest;
import com.drameto.TaiwanWeatherInformation.weathernews.NewsReaderActivity;
import com.drameto.TaiwanWeatherInformation.weathernews.db.room.NewsOverlayDatabase_Impl;

import java.util.List;
import java.util.concurrent.ExecutorService;

public final class PageOverlayTask implements Runnable {
    public final int mode;
    public final NewsReaderActivity activity;
    public final String url;

    public PageOverlayTask(NewsReaderActivity newsReaderActivity, String str, int i) {
        this.mode = i;
        this.activity = newsReaderActivity;
        this.url = str;
    }

    @Override
    public final void run() {
        int i = this.mode;
        NewsReaderActivity newsReaderActivity = this.activity;
        String str = this.url;
        switch (i) {
            case 0:
                List list = NewsReaderActivity.googleHosts;
                Context applicationContext = newsReaderActivity.getApplicationContext();
                CacheKeeper cacheKeeper = CacheKeeper.getInstance(applicationContext);
                long jCurrentTimeMillis = System.currentTimeMillis();
                // A null URL skips both the cache entry and the database write.
                if (str != null) {
                    cacheKeeper.put(str, jCurrentTimeMillis);
                    // Runs the DbOperation synchronously as a writable transaction, since readOnly
                    // is false and inTransaction is true, so this thread waits for it to finish.
                    DBUtil.performBlocking((NewsOverlayDatabase_Impl) cacheKeeper.dao.database, false, true, new DbOperation(jCurrentTimeMillis, str, 5));
                }
                break;
            default:
                List list2 = NewsReaderActivity.googleHosts;
                // Returns at once when this activity has already reported its URL.
                if (newsReaderActivity.urlReported) {
                    return;
                }
                String str2 = newsReaderActivity.resolvedUrl;
                if (str2 == null) {
                    str2 = str;
                }
                if (NewsReaderActivity.isExternalUrl(str2)) {
                    String str3 = newsReaderActivity.url;
                    ListLatest.ResolvePolicy resolvePolicy = ResolvePolicyHolder.defaultResolvePolicy;
                    // When the policy wants neither the URL nor the thumbnail, nothing further
                    // happens.
                    if (resolvePolicy.url || resolvePolicy.thumbnail) {
                        WebView webView = newsReaderActivity.webView;
                        // Without a WebView, or when thumbnails are not wanted, it takes the
                        // direct path of resolving the overlay and reporting the URL. Otherwise
                        // the script below extracts the image first.
                        if (webView == null || !resolvePolicy.thumbnail) {
                            if (str3 != null) {
                                ExecutorService executorService = newsReaderActivity.backgroundExecutor;
                                NewsResolveTask newsResolveTask = new NewsResolveTask(newsReaderActivity, str3, str2, null, 5);
                                AppUtil.runSafely(new TaskDispatcher(21, executorService, "NewsReaderActivity.writeOverlayResolved", newsResolveTask), "NewsReaderActivity.writeOverlayResolved");
                            }
                            // Reporting needs the URL policy. The flag is set before sending, so
                            // later runs return early.
                            if (!resolvePolicy.url || newsReaderActivity.urlReported) {
                                return;
                            }
                            newsReaderActivity.urlReported = true;
                            // Without a news id, the flag is still set but nothing is sent.
                            if (newsReaderActivity.newsId != null) {
                                NewsUrlReporter.reportUrl(newsReaderActivity.getApplicationContext(), newsReaderActivity.newsId, str2);
                            }
                            return;
                        }
                        // Reads the page's preview image URL from its meta tags.
                        String str5 = "(function(){var s=['meta[property=\"og:image\"]','meta[property=\"og:image:url\"]','meta[name=\"twitter:image\"]','meta[name=\"twitter:image:src\"]','link[rel=\"image_src\"]'];for(var i=0;i<s.length;i++){var e=document.querySelector(s[i]);if(e){var u=e.content||e.href;if(u)return u;}}return '';})();";
                        // The callback receives the script's result, which is an empty string when
                        // no tag matches, together with both URLs and the policy.
                        webView.evaluateJavascript(str5, new OverlayResolveCallback(newsReaderActivity, str3, str2, resolvePolicy));
                    }
                }
                break;
        }
    }
}
