/*
 * On a pull-to-refresh gesture, logs the refresh for the page's key. It then passes a
 * manifest-reload task and a spinner-stop task to postWithTimeout with 6000 ms.
 */
package BriveVo;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class PullRefreshListener2 implements SwipeRefreshLayout.OnRefreshListener {

    public final MenuPageView host;

    public PullRefreshListener2(MenuPageView menuPageView) {
        this.host = menuPageView;
    }

    @Override
    public void onRefresh() {
        MenuPageView menuPageView = this.host;
        AnalyticsEvents.logRefresh(menuPageView.pageKey, "pull", null);
        NetworkInfoUtil.postWithTimeout(menuPageView.swipeRefresh, new RefreshRunnable(menuPageView, 0), new RefreshRunnable(menuPageView, 1), 6000L);
    }
}
