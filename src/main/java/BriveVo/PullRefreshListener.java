package BriveVo;

public final class PullRefreshListener implements Action {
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
}
