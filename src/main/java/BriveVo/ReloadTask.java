/*
 * Runnable that acts as one of several reload steps chosen by caseIndex, for either a reload
 * button's controller or a VideoRepository. Steps 1 and 2 run the stale check (3) or the
 * database-first load (5) through VideoRepository.runSafely, with 4 or 0 as the fallback, and both
 * fallbacks call finishRefresh. The main step and its fallback share one boolean array, so
 * flags[0] tells the fallback whether fetching was switched on.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.videos.VideoItem;

import java.util.ArrayList;

public final class ReloadTask implements Runnable {
    public final int caseIndex;
    public final VideoRepository repository;
    /**
     * One-slot array shared by a step and its fallback; slot 0 becomes true just before a sync
     * starts, and finishRefresh clears fetching only then.
     */
    public final boolean[] flags;
    /** Set only for the reload button's steps: 0 runs the reload, 1 ends a spin that timed out. */
    public final ReloadController controller;

    public ReloadTask(VideoRepository repository, boolean[] flags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.repository = repository;
        this.flags = flags;
        this.controller = null;
    }

    public ReloadTask(ReloadController controller, int caseIndex) {
        this.caseIndex = caseIndex;
        this.repository = null;
        this.flags = null;
        this.controller = controller;
    }

    @Override
    public final void run() {
        if (controller != null) {
            if (caseIndex == 0) {
                // The 2 s spin is over: the button is no longer busy and the reload runs.
                controller.flag = false;
                AppUtil.runSafely((Runnable) controller.extra, "ReloadButton.fire");
            } else {
                controller.resetViews();
            }
            return;
        }
        switch (caseIndex) {
            case 0: {
                // Fallback for step 2, run only when step 5 threw.
                repository.finishRefresh(flags[0]);
                return;
            }
            case 1: {
                boolean[] flags = this.flags;
                VideoRepository.runSafely("VideoRepository.reloadIfStale",
                        new ReloadTask(repository, flags, 3),
                        new ReloadTask(repository, flags, 4));
                return;
            }
            case 2: {
                boolean[] flags2 = this.flags;
                VideoRepository.runSafely("VideoRepository.loadVideosDbFirst",
                        new ReloadTask(repository, flags2, 5),
                        new ReloadTask(repository, flags2, 0));
                return;
            }
            case 3: {
                VideoRepository repository = this.repository;
                boolean[] flags3 = this.flags;
                boolean hasData = repository.hasLoadedData();
                // Skip the fetch while the shown data was fetched less than an hour ago.
                if (hasData) {
                    // last_fetch_at holds milliseconds; e.g. a fetch 30 minutes ago gives 1800000,
                    // which is at most 3600000, so the shown data is kept.
                    long lastFetch = repository.database.getLong("last_fetch_at", 0L);
                    long now = System.currentTimeMillis();
                    if (now - lastFetch <= 3600000L)
                        return;
                }
                // Without successful data, the cached videos are shown as offline data while the
                // sync runs, or a loading result is posted when none survive filtering.
                if (!hasData) {
                    ArrayList<VideoItem> filtered = repository.filterVisibleVideos();
                    if (!filtered.isEmpty()) {
                        repository.publishResult("離線資料", filtered);
                    } else {
                        repository.resultLiveData.postValue(ForecastResult.loading("載入影片中..."));
                    }
                }
                // Set before the sync starts, so a throw from here on lets the fallback clear
                // fetching.
                flags3[0] = true;
                repository.fetching = true;
                repository.syncRepository.syncAsync(
                        repository.videoItemCache,
                        repository.maxVideos, false,
                        new NearestWeatherTask(24, repository));
                return;
            }
            case 4: {
                repository.finishRefresh(flags[0]);
                return;
            }
            // Database-first load: unlike step 3 it never skips for fresh data and leaves the
            // current result alone when the cache is empty, then always syncs.
            default: {
                VideoRepository repository = this.repository;
                boolean[] flags4 = this.flags;
                ArrayList<VideoItem> fbFiltered = repository.filterVisibleVideos();
                if (!fbFiltered.isEmpty()) {
                    repository.publishResult("離線資料", fbFiltered);
                }
                flags4[0] = true;
                repository.fetching = true;
                repository.syncRepository.syncAsync(
                        repository.videoItemCache,
                        repository.maxVideos, false,
                        new NearestWeatherTask(24, repository));
                return;
            }
        }
    }
}
