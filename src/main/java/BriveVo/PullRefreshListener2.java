package BriveVo;

public final class PullRefreshListener2 implements Action {

    public final MenuPageView host;

    public PullRefreshListener2(MenuPageView menuPageView) {
        this.host = menuPageView;
    }

    @Override
    public void perform() {
        MenuPageView menuPageView = this.host;
        AnalyticsEvents.logRefresh(menuPageView.pageKey, "pull", null);
        // Mode 0 reloads the manifest and mode 1 clears the refreshing indicator; 6000L bounds the
        // wait.
        AppUtils5.postWithTimeout(menuPageView.refreshLayout, new RefreshRunnable(menuPageView, 0), new RefreshRunnable(menuPageView, 1), 6000L);
    }
}
