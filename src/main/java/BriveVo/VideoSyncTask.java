/*
 * Runnable that handles the end of a video sync in two steps. Step 0 runs step 1 under
 * VideoRepository.runSafely with a RepositoryTask as fallback. Step 1 records the fetch time on
 * success, posts the notice from buildSyncState to loadState, and publishes the filtered cached
 * videos or an error result.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.videos.VideoItem;

import java.util.ArrayList;

public final class VideoSyncTask implements Runnable {
    public final int caseIndex;
    public final VideoRepository repository;
    public final SyncResult syncResult;

    public VideoSyncTask(VideoRepository repository, SyncResult syncResult, int caseIndex) {
        this.caseIndex = caseIndex;
        this.repository = repository;
        this.syncResult = syncResult;
    }

    @Override
    public final void run() {
        int i = caseIndex;
        SyncResult syncResult = this.syncResult;
        VideoRepository repository = this.repository;
        switch (i) {
            case 0:
                VideoRepository.runSafely("VideoRepository.onVideoBucketSynced",
                        new VideoSyncTask(repository, syncResult, 1),
                        new RepositoryTask(repository, 1));
                return;
            default:
                VideoRepository repository2 = repository;
                if (syncResult.success) {
                    // Stored only on success, so after a failure the notice reports the age of the
                    // last successful fetch.
                    repository2.database.putLong("last_fetch_at", System.currentTimeMillis());
                }
                long lastFetch = repository2.database.getLong("last_fetch_at", 0L);
                long now = System.currentTimeMillis();
                repository2.loadState.postValue(
                        buildSyncState(syncResult.success, syncResult.message, lastFetch, now));
                ArrayList<VideoItem> filtered = repository2.filterVisibleVideos();
                filtered.size();
                // Cached videos are shown after a failed sync too, with a count label such as
                // "成功載入 3 個影片".
                if (!filtered.isEmpty()) {
                    repository2.publishResult("成功載入 " + filtered.size() + " 個影片", filtered);
                } else if (!syncResult.success) {
                    String err = syncResult.message;
                    // A null message gets the generic load-failure text here, unlike
                    // buildSyncState's "更新失敗".
                    if (err == null)
                        err = "載入影片資料失敗";
                    repository2.resultLiveData.postValue(new ForecastResult(ResultStatus.ERROR, null, err));
                } else {
                    repository2.publishResult("", filtered);
                }
                return;
        }
    }

    /**
     * The notice above the video list after a sync, worded like the news list's: none after a
     * successful one; after a failure its message (or "更新失敗"), and when an earlier sync
     * succeeded how old the shown videos are, e.g. "連線逾時，顯示 5 分鐘前更新的影片".
     */
    public static String buildSyncState(boolean success, String message, long lastFetchAt, long now) {
        if (success) return null;
        // An empty message falls back the same way as a null one.
        String text = message != null && !message.isEmpty() ? message : "更新失敗";
        // formatRelative gives "" when no sync has succeeded yet (last_fetch_at 0).
        String age = DateFormats2.formatRelative(lastFetchAt, now);
        return age.isEmpty() ? text : text + "，顯示 " + age + "更新的影片";
    }
}
