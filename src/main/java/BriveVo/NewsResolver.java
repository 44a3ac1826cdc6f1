/*
 * Scans the current news entries for source URLs whose host is news.google.com and hands them to a
 * NewsResolveTask on the primary executor. isResolving and isStarted each block a new round, and
 * this class only ever sets isStarted, to true. Resolved links come back through persistAndReport.
 * It queues a PersistResolutionTask on the background executor, reports the canonical URL, then
 * posts a ResolverTask to the main thread.
 */
package BriveVo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.news.NewsItem;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.offline.ListLatest;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

// Background resolver for Google News links.
public final class NewsResolver {

    /**
     * The same list object, not a copy, is scanned and then passed to the task as its snapshot.
     */
    public List<NewsEntry> newsItems = new ArrayList<>();
    public final Context appContext;
    public final SyncCallback listener;
    /**
     * Bound to the main looper, so runnables posted here run on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public boolean isStarted;

    public String pendingUrl;
    public boolean isResolving;

    public NewsResolver(Context context, SyncCallback listener) {
        // Keeps the application context rather than the caller's, so an Activity passed in is not
        // retained.
        appContext = context.getApplicationContext();
        this.listener = listener;
    }

    // Collects the Google News links that may be resolved and hands them to a background task.
    public final void resolveNextVisible() {
        if (isResolving) return;
        if (isStarted) return;

        // The policy read here is the object passed to the task. When its url flag is false, no
        // round starts.
        final ListLatest.ResolvePolicy resolvePolicy = ResolvePolicyHolder.defaultResolvePolicy;

        if (!resolvePolicy.url) {
            return;
        }

        final List<NewsEntry> snapshot = newsItems;

        List<String> visibleInfo = new ArrayList<>();

        for (NewsEntry entry : snapshot) {
            String host = null;
            String url = entry == null ? null : entry.getSourceUrl();

            if (url != null) {
                NewsItem item = entry.item;
                // Skips entries without an item or id, and those whose autoResolveDisabled is
                // TRUE. A null autoResolveDisabled counts as enabled.
                if (item != null
                        && item.id != null
                        && !Boolean.TRUE.equals(item.autoResolveDisabled)) {
                    List urlRules = NewsItemAccessor.supportedFields;
                    try {
                        String rawHost = URI.create(url).getHost();
                        if (rawHost != null) {
                            // Lower-casing with Locale.ROOT lets a host such as NEWS.Google.com
                            // match on any device locale. A URL with no host, or one URI.create
                            // rejects, leaves host null and fails the check below.
                            host = rawHost.toLowerCase(Locale.ROOT);
                        }
                    } catch (Exception e) {
                        // Malformed URLs are skipped.
                    }
                    if ("news.google.com".equals(host)) {
                        visibleInfo.add(url);
                    }
                }
            }
        }
        visibleInfo.size();

        // With nothing to resolve, isStarted stays false so a later call can try again.
        if (visibleInfo.isEmpty()) {
            return;
        }

        // Set before submitting, so a second call returns at the guard above.
        isStarted = true;

        AppUtil.runOnPrimaryExecutor(
                new NewsResolveTask(this, visibleInfo, snapshot, resolvePolicy, 2),
                "NewsBackgroundResolver.resolveNextVisible"
        );
    }

    // Persist the resolution result and report it.
    public final void persistAndReport(
            String rawUrl,
            String newsId,
            String canonicalUrl,
            String resolutionSource
    ) {
        // Broadcast only when a non-empty resolution source was given.
        boolean broadcast = resolutionSource != null && !resolutionSource.isEmpty();
        long now = System.currentTimeMillis();
        long currentTimeMillis = System.currentTimeMillis();

        ExecutorService executorService = AppExecutors.background;

        PersistResolutionTask persistResolutionTask = new PersistResolutionTask(
                this, rawUrl, canonicalUrl, resolutionSource, currentTimeMillis, broadcast
        );
        // The persist work is wrapped in a TaskDispatcher with the background executor and a
        // label, and runSafely receives the same label.
        TaskDispatcher switchRunnable = new TaskDispatcher(21, executorService, "NewsBackgroundResolver.persistAndReport", persistResolutionTask);
        AppUtil.runSafely(switchRunnable, "NewsBackgroundResolver.persistAndReport");

        // Runs on the calling thread once the persist task has been handed off.
        NewsUrlReporter.reportUrl(appContext, newsId, canonicalUrl);

        ResolverTask newsResolverRunnable = new ResolverTask(this, 1);
        // The follow-up ResolverTask always runs on the main thread.
        mainHandler.post(newsResolverRunnable);
    }
}
