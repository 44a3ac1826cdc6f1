/*
 * A single Runnable that performs one of three page actions chosen by kind. Kind 0 starts a
 * repository reload, kind 1 turns off the swipe spinner, and any other kind calls the page's
 * stopRefreshing. Kinds 0 and 1 do nothing while the view model or swipe layout is null.
 */
package BriveVo;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class VideoPageTask implements Runnable {
    public final int kind;
    public final VideoPageView owner;

    public VideoPageTask(VideoPageView owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        VideoPageView page = this.owner;
        switch (kind) {
            case 0:
                VideoViewModel videoViewModel = page.viewModel;
                if (videoViewModel != null) {
                    VideoRepository repository = videoViewModel.repository;
                    // A loading result is posted only when nothing has loaded yet, so refreshing
                    // over loaded data does not replace it with a loading state.
                    if (!repository.hasLoadedData()) {
                        repository.resultLiveData.postValue(ForecastResult.loading("重新整理中..."));
                    }
                    // The one-element array gives ReloadTask a flag it can change from the
                    // executor thread.
                    boolean[] finished = {false};
                    repository.executor.execute(new ReloadTask(repository, finished, 2));
                    return;
                }
                return;
            case 1:
                SwipeRefreshLayout swipeRefreshLayout = page.swipeRefreshLayout;
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                    return;
                }
                return;
            default:
                page.stopRefreshing();
                return;
        }
    }
}
