package BriveVo;

public final class NewsRefreshListener implements Action {
    public final NewsListView pageView;

    public NewsRefreshListener(NewsListView paramNewsPageView) {
        pageView = paramNewsPageView;
    }

    @Override
    public void perform() {
        AnalyticsEvents.logRefresh("news", "pull", null);
        NewsListView localNewsPageView = pageView;
        // Posts type 7 (refresh notice) and type 0 (stop spinner) with a 15000 ms (15 s) limit.
        AppUtils5.postWithTimeout(localNewsPageView.swipeRefreshLayout, new NewsPageTask(localNewsPageView, 7), new NewsPageTask(localNewsPageView, 0), 15000L);
    }
}
