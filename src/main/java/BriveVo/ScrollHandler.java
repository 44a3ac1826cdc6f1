package BriveVo;

import androidx.recyclerview.widget.RecyclerView;

/** Scrolling the earthquake report list may load its next page (AdListView.loadMoreIfNeeded). */
public final class ScrollHandler extends RecyclerView.OnScrollListener {
    public final int mode;
    public final AdListView view;

    public ScrollHandler(int mode, AdListView view) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only scrolling down can reach the end of the list.
        if (dy > 0) {
            view.loadMoreIfNeeded();
        }
    }
}
