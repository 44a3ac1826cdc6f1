/*
 * Runnable that performs one VideoRepository step chosen by kind, so a single class can be posted
 * to the repository's executor or handed to runSafely. Kinds 0 and 2 wrap kinds 3, 4 and 5 in
 * runSafely under a label. Kind 3 republishes the filtered list, and kind 4 widens the loaded
 * window. Kind 1 ends a refresh with false, and every other kind ends it with true.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.videos.VideoItem;

import java.util.ArrayList;

public final class RepositoryTask implements Runnable {
    public final int kind;
    public final VideoRepository repository;

    public RepositoryTask(VideoRepository repository, int kind) {
        this.kind = kind;
        this.repository = repository;
    }

    @Override
    public final void run() {
        VideoRepository repository = this.repository;
        switch (this.kind) {
            case 0:
                VideoRepository.runSafely("VideoRepository.reapplyAdFilter",
                        new RepositoryTask(repository, 3), null);
                return;
            case 1:
                repository.finishRefresh(false);
                return;
            case 2:
                VideoRepository.runSafely("VideoRepository.loadMore", new RepositoryTask(repository, 4),
                        new RepositoryTask(repository, 5));
                return;
            case 3:
                ArrayList<VideoItem> arrayList = repository.filterVisibleVideos();
                java.lang.StringBuilder message = new java.lang.StringBuilder("已載入 ");
                message.append(arrayList.size());
                message.append(" 個影片");
                repository.publishResult(message.toString(), arrayList);
                return;
            case 4:
                // The window grows by at most 100 from rows already stored: 250 stored with
                // maxVideos 100 gives min(250, 200) = 200.
                int storedCount = repository.videoStore.countRecords("video_items");
                int currentMaxVideos = repository.maxVideos;
                if (storedCount > currentMaxVideos) {
                    repository.maxVideos = Math.min(storedCount, currentMaxVideos + 100);
                    ArrayList<VideoItem> arrayList3 = repository.filterVisibleVideos();
                    repository.fetching = false;
                    java.lang.StringBuilder loadedMessage = new java.lang.StringBuilder("已載入 ");
                    loadedMessage.append(arrayList3.size());
                    loadedMessage.append(" 個影片");
                    repository.publishResult(loadedMessage.toString(), arrayList3);
                } else if (repository.needsReload) {
                    repository.maxVideos += 100;
                    repository.syncRepository.syncAsync(repository.videoItemCache,
                            repository.maxVideos, true, new NearestWeatherTask(24, repository));
                } else {
                    // Nothing more to load, so the fetching guard set by maybeLoadMore is
                    // released.
                    repository.fetching = false;
                }
                return;
            // Kind 5 and any unlisted kind end up here.
            default:
                repository.finishRefresh(true);
        }
    }
}
