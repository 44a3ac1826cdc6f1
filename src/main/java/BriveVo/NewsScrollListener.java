package BriveVo;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener of the news list; mode 0 loads the next page when the list nears its end,
 * mode 1 (or any other value) resolves the visible links once the list comes to rest.
 */
public final class NewsScrollListener extends RecyclerView.OnScrollListener {
    public final NewsListView view;
    public final int mode;

    public NewsScrollListener(NewsListView view, int mode) {
        this.view = view;
        this.mode = mode;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only downward scrolls move toward the end of the list.
        if (mode == 0 && dy > 0) {
            view.loadMoreIfNeeded();
        }
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Scroll state 0 is RecyclerView.SCROLL_STATE_IDLE.
        if (mode != 0 && newState == RecyclerView.SCROLL_STATE_IDLE) {
            view.scheduleStatusUpdate();
        }
    }
}
