package BriveVo;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class NewsRefreshListener implements Action, SwipeRefreshLayout.OnRefreshListener {
    public final NewsListView view;

    public NewsRefreshListener(NewsListView paramNewsPageView) {
        view = paramNewsPageView;
    }

    @Override
    public void perform() {
        AnalyticsEvents.logRefresh("news", "pull", null);
        NewsListView localNewsPageView = view;
        // Posts type 7 (refresh notice) and type 0 (stop spinner) with a 15000 ms (15 s) limit.
        NetworkInfoUtil.postWithTimeout(localNewsPageView.swipeRefresh, new NewsPageTask(localNewsPageView, 7), new NewsPageTask(localNewsPageView, 0), 15000L);
    }

    /** A news card was long-pressed: its source menu opens (LongPressListener kind 1). */
    public boolean onNewsLongClick(NewsViewHolder holder) {
        return new LongPressListener(1, holder).onLongClick(holder.itemView);
    }

    /** The list was pulled down: same as perform. */
    @Override
    public void onRefresh() {
        perform();
    }
}
