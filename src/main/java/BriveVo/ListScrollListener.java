package BriveVo;

import androidx.recyclerview.widget.RecyclerView;

import com.drameto.TaiwanWeatherInformation.common.announcement.AnnouncementListActivity;

/** Kind 0: when the announcement list stops scrolling, the rows now visible count as read. */
public final class ListScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final AnnouncementListActivity activity;

    public ListScrollListener(int kind, AnnouncementListActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            activity.markVisibleItemsRead();
        }
    }
}
