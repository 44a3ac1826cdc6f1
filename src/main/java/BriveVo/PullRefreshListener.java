/*
 * When the list is pulled down, logs a refresh event and then passes the page's swipe layout to
 * NetworkInfoUtil.postWithTimeout, with a VideoPageTask of kind 0 that starts a reload, one of
 * kind 1 that turns the spinner off, and 15000L.
 */
package BriveVo;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class PullRefreshListener implements Action, SwipeRefreshLayout.OnRefreshListener {
    public final VideoPageView presenter;

    public PullRefreshListener(VideoPageView presenter) {
        this.presenter = presenter;
    }

    @Override
    public void perform() {
        AnalyticsEvents.logRefresh("video", "pull", null);
        VideoPageView view = this.presenter;
        NetworkInfoUtil.postWithTimeout(view.swipeRefreshLayout,
                new VideoPageTask(view, 0),
                new VideoPageTask(view, 1),
                15000L);
    }

    /** The list was pulled down: same as perform. */
    @Override
    public void onRefresh() {
        perform();
    }
}
