/*
 * Holds the video list state: a settings store for the last fetch time, a record store queried for
 * cached videos, a sync manager that fetches new ones, and two live holders for the list result
 * and the sync notice. Reload steps call hasLoadedData, publishResult, filterVisibleVideos and
 * finishRefresh, and wrap their work in runSafely.
 */
package BriveVo;

import android.app.Application;
import android.content.Context;

import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.videos.VideoItem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ExecutorService;

public final class VideoRepository {
    public final SettingsStore database;
    public final Listener2 videoItemCache;
    public final SyncManager syncRepository;
    public final VideoItemAdapter itemConverter;
    public final ExecutorService executor;
    public final TaskQueue videoStore;

    public final BooleanHolder loadState = new BooleanHolder();
    public int maxVideos = 100;

    /**
     * Volatile, so a write made by one reload task is visible to other threads.
     */
    public volatile boolean fetching = false;
    public volatile boolean needsReload = true;

    public final BooleanHolder resultLiveData = new BooleanHolder();

    /**
     * Catches Exception and Error, reports them under where, and runs onFail through
     * AppUtil.runSafely under where + ".onFail".
     */
    public static void runSafely(String where, Runnable attempt, Runnable onFail) {
        try {
            attempt.run();
        } catch (Exception | Error t) {
            AppUtil.reportSafely(where, t);
            AppUtil.runSafely(onFail, where + ".onFail");
        }
    }

    public VideoRepository(Application application) {
        this.itemConverter = new VideoItemAdapter();
        videoItemCache = new Listener2(4, "videos", "video_items", itemConverter);
        Context appContext = application.getApplicationContext();
        this.videoStore = new TaskQueue(null, 7, new RecordStore(application));
        this.executor = AppExecutors.background;
        this.database = SettingsStore.getInstance(appContext, "video_v1_db");
        ApiClient apiClient = ApiClient.getInstance(appContext);
        this.syncRepository = SyncManager.getInstance(appContext, apiClient);
        // The initial result is an empty one, so hasLoadedData is false until a success is posted.
        resultLiveData.setValue(ForecastResult.empty("尚未載入資料"));
    }

    public final boolean hasLoadedData() {
        ForecastResult cur = (ForecastResult) resultLiveData.getValue();
        return cur != null && cur.isSuccess();
    }

    public final void publishResult(String label, ArrayList<VideoItem> list) {
        resultLiveData.postValue(list.isEmpty() ? ForecastResult.empty("目前沒有影片資料")
                : new ForecastResult(ResultStatus.SUCCESS, list, label));
    }

    /**
     * Called by fallback steps. It replaces a missing or loading result with an error, so a failed
     * reload does not stay in loading, and keeps any other result.
     */
    public final void finishRefresh(boolean clearFetchingFlag) {
        if (clearFetchingFlag) {
            fetching = false;
        }
        ForecastResult cur = (ForecastResult) resultLiveData.getValue();
        if (cur == null || cur.isLoading()) {
            resultLiveData.postValue(new ForecastResult(ResultStatus.ERROR, null, "載入影片資料失敗"));
        }
    }

    public final ArrayList<VideoItem> filterVisibleVideos() {
        long now = System.currentTimeMillis();
        boolean includeAd = PurchaseManager.isAdRewardActive();
        // Reads up to maxVideos cached records for the current time.
        List<VideoItem> cached = videoStore.queryRecords("video_items",
                maxVideos, itemConverter, now);
        ArrayList<VideoItem> list = new ArrayList<>();
        for (VideoItem item : cached) {
            if (item == null)
                continue;
            if (!includeAd && Boolean.TRUE.equals(item.ad))
                continue;
            // showFrom and showUntil are in seconds and now is in milliseconds; e.g. showFrom 60
            // hides the item until now reaches 60000.
            if (item.showFrom != null
                    && now < item.showFrom * 1000L)
                continue;
            if (item.showUntil != null
                    && now > item.showUntil * 1000L)
                continue;
            // A null visible counts as visible.
            if (item.visible != null && !item.visible)
                continue;
            list.add(item);
        }
        // Sorted descending by the sort key, with ties broken by videoId.
        list.sort(Comparator.comparingLong(new VideoSortKeyFunction()).reversed()
                .thenComparing((a, b) -> String.valueOf(((VideoItem) a).videoId).compareTo(String.valueOf(((VideoItem) b).videoId))));
        // Items without a videoId are dropped after sorting; while sorting, String.valueOf makes a
        // null id compare as "null".
        ArrayList<VideoItem> resultList = new ArrayList<>();
        for (VideoItem item : list) {
            if (item != null && item.videoId != null)
                resultList.add(item);
        }
        return resultList;
    }
}
