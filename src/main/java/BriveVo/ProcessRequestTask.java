/*
 * Turns a list of news items into sorted entries for a NewsRepository. For loads that did not come
 * from cache, it also records the fetch time and refreshes the status text. The work path uses the
 * repository's database, executor and emptyState, and ends in publishError, in getRecentItems, or
 * with nothing published.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.itemtype.NewsItemType;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.news.NewsItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * kind 0 runs the kind 1 work through runGuarded, with a BackgroundLoadTask as fallback. Any
 * other kind converts items to entries and publishes them.
 */
public final class ProcessRequestTask implements Runnable {
    public final int kind;
    public final NewsRepository repository;
    public final List items;
    /**
     * When true, the timestamp, SyncCallback and status-text steps are skipped, and an empty
     * result publishes nothing.
     */
    public final boolean fromCache;
    public final SyncResult result;

    public ProcessRequestTask(NewsRepository newsRepository, List list, boolean fromCache, SyncResult syncResult, int kind) {
        this.kind = kind;
        this.repository = newsRepository;
        this.items = list;
        this.fromCache = fromCache;
        this.result = syncResult;
    }

    @Override
    public final void run() {
        boolean fromCache = this.fromCache;
        NewsRepository newsRepository = this.repository;
        switch (this.kind) {
            case 0:
                // The copy keeps the same items, flag and result but is kind 1, so it does the
                // work instead of wrapping again.
                NewsRepository.runGuarded("NewsRepository.renderBucketItems", new ProcessRequestTask(newsRepository, this.items, fromCache, this.result, 1), new BackgroundLoadTask(newsRepository, fromCache, 1));
                break;
            default:
                List list = this.items;
                SyncResult syncResult = this.result;
                boolean success = syncResult.success;
                SettingsStore settingsRepository = newsRepository.database;
                ArrayList<NewsEntry> arrayList = new ArrayList<>(list.size());
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    NewsItem newsItem = (NewsItem) it.next();
                    // Null items are dropped, so the entry count can be smaller than list.size(),
                    // which serves only as the initial capacity.
                    if (newsItem != null) {
                        arrayList.add(new NewsEntry(NewsItemType.NEWS, newsItem, null));
                    }
                }
                newsRepository.attachMetadata(arrayList);
                // Newest first, so each age bucket stays together for getRecentItems.
                arrayList.sort((a, b) -> Long.compare(NewsFilter.toTimestamp(b.item), NewsFilter.toTimestamp(a.item)));
                for (NewsEntry newsEntry : arrayList) {
                    NewsItem newsItem2 = newsEntry.item;
                    if (newsItem2 != null && newsItem2.pinSlot != null) {
                        newsItem2.pinSlot.intValue();
                    }
                }
                if (!fromCache) {
                    arrayList.size();
                    loop2: {
                        List list2 = syncResult.chunks;
                        if (list2 != null && !list2.isEmpty()) {
                            syncResult.chunks.size();
                            Iterator it2 = syncResult.chunks.iterator();
                            for (int i = 0; it2.hasNext(); i++) {
                                ChunkResult chunkResult = (ChunkResult) it2.next();
                                String code = chunkResult.code;
                                String name = chunkResult.name.split("[(（]")[0];
                                if (i >= 5) {
                                    syncResult.chunks.size();
                                    break loop2;
                                }
                            }
                        }
                    }
                    // The time is stored before statusText reads it back below, so a successful
                    // sync reports the current time; a failed one reports the last stored time, or
                    // 0 if none was ever stored.
                    if (success) {
                        settingsRepository.putLong("last_fetch_at", System.currentTimeMillis());
                    }
                    if (success) {
                        // SyncCallback is queued on the repository executor only after a
                        // successful network load.
                        newsRepository.executor.execute(new SyncCallback(newsRepository, 0));
                    }
                    newsRepository.emptyState.update(NewsFilter.statusText(syncResult.success, syncResult.message, settingsRepository.getLong("last_fetch_at", 0L), System.currentTimeMillis()));
                }
                // A cached load with no entries returns here without publishing anything.
                if (!fromCache || !arrayList.isEmpty()) {
                    // Only a failed network load with no entries counts as an error; for example,
                    // fromCache false, success false and zero entries publishes the result
                    // message, or the fixed fallback text when message is null.
                    if (!fromCache && !success && arrayList.isEmpty()) {
                        String str = syncResult.message;
                        newsRepository.publishError(str != null ? str : "載入新聞資料失敗");
                        return;
                    }
                    // Reached by every non-empty result and by any network load that is not an
                    // empty failure, so a failed sync that still produced 3 entries hands those 3
                    // on.
                    newsRepository.getRecentItems(arrayList);
                }
                break;
        }
    }
}
