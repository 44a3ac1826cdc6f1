/*
 * Loads news entries and publishes each outcome as a ForecastResult on resultLiveData.
 * startRefresh sets the loading flag and starts both a fetch task and an async sync through
 * SyncManager; processRequest takes a SyncResult, updates the loading and paging flags and hands
 * the list to a background task. getRecentItems filters entries, drops blocked sources and puts
 * pinned ones first before posting success or empty, while publishError posts an error that keeps
 * the last filtered items.
 */
package BriveVo;

import android.app.Application;
import android.content.Context;

import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.offline.ListLatest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;

public final class NewsRepository {

    public final Context context;
    public final BooleanHolder resultLiveData;
    public final BooleanHolder emptyState = new BooleanHolder();
    public final BooleanHolder loadingState;
    public final NewsResolver syncState;
    public final SyncManager fetcher;
    public final Listener2 newsTable;
    /**
     * Last unfiltered list given to getRecentItems; publishError refilters it so an error still
     * carries those entries.
     */
    public List items;
    public int maxItems = 100;
    public volatile boolean loading = false;
    public volatile boolean hasMore = true;

    public final java.util.ArrayDeque requestQueue = new java.util.ArrayDeque(20);

    public final TaskQueue taskQueue;
    public final ExecutorService executor;
    public final SettingsStore database;

    public NewsRepository(Application application) {
        new BooleanHolder();
        loadingState = new BooleanHolder();
        newsTable = new Listener2(
                4, "news", "news_items", new NewsItemAccessor());
        this.context = application.getApplicationContext();
        resultLiveData = new BooleanHolder();
        // Seeds resultLiveData with a result that has no data, so the first unforced startRefresh
        // shows loading.
        resultLiveData.setValue(ForecastResult.empty("尚未載入資料"));
        taskQueue = new TaskQueue(null, 7, new RecordStore(application));
        executor = AppExecutors.background;
        database = SettingsStore.getInstance(context, "news_v1_db");
        syncState = new NewsResolver(context, new SyncCallback(this, 3));
        fetcher = SyncManager.getInstance(context, ApiClient.getInstance(context));
    }

    /**
     * Runs action; on any Exception or Error it reports under tag, then runs onFail through
     * AppUtil.runSafely with tag plus ".onFail".
     */
    public static void runGuarded(String tag, Runnable action, Runnable onFail) {
        try {
            action.run();
        } catch (Exception | Error e) {
            AppUtil.reportSafely(tag, e);
            AppUtil.runSafely(onFail, tag.concat(".onFail"));
        }
    }

    public final void startRefresh(String string, boolean forceRefresh) {
        ForecastResult cur = (ForecastResult) resultLiveData.getValue();
        boolean hasData = cur != null && cur.hasData();
        // Loading is shown only when nothing is displayed and the refresh is not forced; otherwise
        // the current value stays.
        if (!forceRefresh && !hasData) resultLiveData.setValue(ForecastResult.loading(string));
        loading = true;
        // Both requests use maxItems; the fetch task runs on the SyncManager's executor and the
        // sync is started separately, each reporting through a NewsCallback built with a different
        // int.
        fetcher.executor.execute(new FetchTask(fetcher, newsTable, maxItems, new NewsCallback(this, 1), 0));
        fetcher.syncAsync(newsTable, maxItems, false, new NewsCallback(this, 2));
    }

    public final void processRequest(SyncResult result, List result2, boolean loadMore) {
        ListLatest.ResolvePolicy policy = result.resolvePolicy;
        // A non-null policy replaces the process-wide default in ResolvePolicyHolder.
        if (policy != null) ResolvePolicyHolder.defaultResolvePolicy = policy;
        // Only a full refresh clears the loading flag and posts false to loadingState; hasMore
        // changes only when result.updateMore is set, so a load-more pass leaves both flags as
        // they were.
        if (!loadMore) {
            loading = false;
            loadingState.postValue(Boolean.FALSE);
            if (result.updateMore) hasMore = result.moreAvailable;
        }
        executor.execute(new ProcessRequestTask(this, result2, loadMore, result, 0));
    }

    public final void publishError(String string) {
        // Uses the same NewsFilter call as getRecentItems, with the ad-reward state deciding the
        // second argument; an empty result becomes a null payload.
        ArrayList current = NewsFilter.filter(items, !PurchaseManager.isAdRewardActive());
        ArrayList payload = current.isEmpty() ? null : current;
        ForecastResult result = new ForecastResult(ResultStatus.ERROR, payload, string);
        resultLiveData.postValue(result);
    }

    public final void attachMetadata(List result2) {
        // An empty list is left untouched. Metadata for all non-null source URLs is loaded in one
        // call and copied onto matching entries; entries without stored metadata keep their URL
        // and opened fields.
        if (!result2.isEmpty()) {
            ArrayList urls = new ArrayList<>();
            for (Object obj : result2) {
                NewsEntry innerItem = (NewsEntry) obj;
                if (innerItem.getSourceUrl() != null) urls.add(innerItem.getSourceUrl());
            }
            HashMap viewModelMetadataMap = CacheKeeper.getInstance(context).loadAll(urls);
            String selectedUrl = syncState.isResolving ? syncState.pendingUrl : null;
            for (Object obj : result2) {
                NewsEntry item = (NewsEntry) obj;
                NewsMetadata metadata = (NewsMetadata) viewModelMetadataMap.get(item.getSourceUrl());
                if (metadata != null) {
                    item.overrideUrl = metadata.overrideUrl;
                    item.displayUrl = metadata.displayUrl;
                    item.opened = metadata.visible;
                }
                // shown is rewritten on every entry: true only while syncState is resolving and
                // its pendingUrl equals the entry's source URL.
                item.shown = selectedUrl != null && selectedUrl.equals(item.getSourceUrl());
            }
        }
    }

    public final void getRecentItems(List result) {
        items = result;
        ArrayList filtered = NewsFilter.filter(result, !PurchaseManager.isAdRewardActive());
        List shown = filtered;
        if (!filtered.isEmpty()) {
            final PreferenceStore viewModelPrefs = PreferenceStore.getInstance(context);
            ArrayList<NewsEntry> kept = new ArrayList<>(filtered.size());
            for (Object obj : filtered) {
                NewsEntry item = (NewsEntry) obj;
                String link = NewsFilter.sourceKey(item);
                // Entries from a prioritized source are flagged expanded, which puts them first
                // within their age bucket below.
                item.expanded = link != null && viewModelPrefs.isPrioritized(link);
                if (link != null) {
                    boolean blocked;
                    // The blocked map is read under the PreferenceStore lock; entries from blocked
                    // sources are dropped.
                    synchronized (viewModelPrefs) {
                        blocked = viewModelPrefs.loadBlockedMap().containsKey(link);
                    }
                    if (blocked) {
                        continue;
                    }
                }
                kept.add(item);
            }
            long now = System.currentTimeMillis();
            ArrayList<NewsEntry> sorted = new ArrayList<>(kept.size());
            // Within each age bucket, pinned entries come before the rest.
            int i = 0;
            // Groups adjacent entries with equal age buckets and emits each group's expanded
            // entries before the rest, keeping order within both halves; equal buckets that are
            // not adjacent stay separate groups. Buckets 3,3,104 with only the second entry
            // expanded give second, first, third.
            while (i < kept.size()) {
                final long b = ageBucket(NewsFilter.toTimestamp(((NewsEntry) kept.get(i)).item), now);
                int j = i;
                while (j < kept.size() && ageBucket(NewsFilter.toTimestamp(((NewsEntry) kept.get(j)).item), now) == b) {
                    j++;
                }
                for (int k = i; k < j; k++) {
                    if (((NewsEntry) kept.get(k)).expanded) {
                        sorted.add((NewsEntry) kept.get(k));
                    }
                }
                for (int k = i; k < j; k++) {
                    if (!((NewsEntry) kept.get(k)).expanded) {
                        sorted.add((NewsEntry) kept.get(k));
                    }
                }
                i = j;
            }
            final List<NewsEntry> viewModelFilteredItems = sorted;
            shown = viewModelFilteredItems;
        }
        // An empty outcome uses one message when filtering left nothing and another when every
        // remaining entry was blocked; success states the shown count.
        if (shown.isEmpty()) {
            String str = filtered.isEmpty()
                    ? "目前沒有新聞資料"
                    : "已封鎖全部來源（可從新聞選單解除）";
            resultLiveData.postValue(ForecastResult.empty(str));
        } else {
            String string = "成功載入 " + shown.size() + " 則新聞";
            resultLiveData.postValue(new ForecastResult(ResultStatus.SUCCESS, shown, string));
        }
    }

    // Hours for less than a day, 100 + days for less than a week, otherwise 200 + weeks.
    public static long ageBucket(final long publishedAt, final long now) {
        // A non-positive timestamp counts as a huge age and a future one as zero. Examples: 5
        // hours gives 5, 3 days gives 103, 10 days gives 201.
        long age = publishedAt > 0L ? Math.max(0L, now - publishedAt) : 4611686018427387903L;
        if (age < 86400000L) return age / 3600000L;
        if (age < 604800000L) return age / 86400000L + 100L;
        return age / 604800000L + 200L;
    }
}
