package BriveVo;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener of the video list (kind 4): a downward scroll loads the next page once the list
 * nears its end (VideoPageView.maybeLoadMore).
 */
public final class PageScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final VideoPageView page;

    public PageScrollListener(int kind, VideoPageView page) {
        this.kind = kind;
        this.page = page;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only downward scrolls move toward the end of the list.
        if (dy > 0) {
            page.maybeLoadMore();
        }
    }
}
