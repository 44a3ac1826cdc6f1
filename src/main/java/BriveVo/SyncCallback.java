/*
 * Runnable whose caseId picks one step of a NewsRepository's paging and overlay work. Case 2 hands
 * a case 5 and a case 6 runnable to NewsRepository.runGuarded. Case 3 queues case 1 on the
 * repository executor, and case 1 passes case 4 to runGuarded. Case 4 attaches metadata to the
 * current items and then requests the recent ones. Case 5 grows maxItems and starts a load, case 0
 * purges overlay data, and every unlisted id, including 6, clears the loading state.
 */
package BriveVo;

import androidx.room.util.DBUtil;

import com.drameto.TaiwanWeatherInformation.weathernews.db.room.NewsOverlayDatabase_Impl;

public final class SyncCallback
implements Runnable {
    public final int caseId;
    public final NewsRepository repository;

    public SyncCallback(NewsRepository newsRepository, int n) {
        this.caseId = n;
        this.repository = newsRepository;
    }

    @Override
    public final void run() {
        switch (this.caseId) {
            default: {
                NewsRepository newsRepository = this.repository;
                newsRepository.loading = false;
                newsRepository.loadingState.update(Boolean.FALSE);
                return;
            }
            case 5: {
                // n is the count returned by the blocking task, and the branches below compare it
                // with maxItems.
                int n = (Integer) DBUtil.performBlocking(((RecordStore) this.repository.taskQueue.value).database.database, true, false, new DatabaseTask("news_items", 12));
                NewsRepository newsRepository = this.repository;
                int n2 = newsRepository.maxItems;
                if (n > n2) {
                    newsRepository.loadingState.update(Boolean.TRUE);
                    // The window grows by at most 100 and never past n: with maxItems 200, n 250
                    // gives 250 and n 500 gives 300.
                    this.repository.maxItems = Math.min(n, this.repository.maxItems + 100);
                    SyncManager newsFetcher = this.repository.fetcher;
                    Listener2 configOptions = this.repository.newsTable;
                    int n3 = this.repository.maxItems;
                    NewsCallback newsCallback = new NewsCallback(this.repository, 3);
                    newsFetcher.executor.execute(new FetchTask(newsFetcher, configOptions, n3, newsCallback, 0));
                    return;
                }
                // When n does not exceed maxItems, another page is requested through syncAsync
                // only if hasMore is set, and maxItems then grows by exactly 100.
                if (newsRepository.hasMore) {
                    newsRepository.loadingState.update(Boolean.TRUE);
                    NewsRepository newsRepository2 = this.repository;
                    newsRepository2.maxItems = n2 + 100;
                    newsRepository2.fetcher.syncAsync(newsRepository2.newsTable, newsRepository2.maxItems, true, new NewsCallback(this.repository, 0));
                    return;
                }
                // This path clears loading but leaves loadingState unchanged.
                newsRepository.loading = false;
                return;
            }
            case 4: {
                NewsRepository newsRepository = this.repository;
                newsRepository.attachMetadata(newsRepository.items);
                this.repository.getRecentItems(this.repository.items);
                return;
            }
            case 3: {
                // Skips the overlay pass while there are no items.
                if (this.repository.items == null) return;
                NewsRepository newsRepository = this.repository;
                newsRepository.executor.execute(new SyncCallback(newsRepository, 1));
                return;
            }
            case 2: {
                this.repository.getClass();
                NewsRepository.runGuarded("NewsRepository.loadMore", new SyncCallback(this.repository, 5), new SyncCallback(this.repository, 6));
                return;
            }
            case 1: {
                NewsRepository.runGuarded("NewsRepository.reapplyOverlay", new SyncCallback(this.repository, 4), null);
                return;
            }
            case 0: 
        }
        // Only case 0 reaches this block, because every other branch returns inside the switch.
        try {
            // cutoff three days before now
            long cutoff = System.currentTimeMillis() - 259200000L;
            NewsOverlayDatabase_Impl newsOverlayDatabase_Impl = (NewsOverlayDatabase_Impl) CacheKeeper.getInstance(this.repository.context).dao.database;
            // The cutoff goes to WorkDbTask, and the Integer result of the blocking call is
            // discarded. Any exception is caught and dropped, so run returns normally.
            WorkDbTask workDbTask = new WorkDbTask(cutoff, 3);
            ((Integer) DBUtil.performBlocking(newsOverlayDatabase_Impl, false, true, workDbTask)).getClass();
            return;
        }
        catch (Exception exception) {}
    }
}
