package BriveVo;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drameto.TaiwanWeatherInformation.common.announcement.AnnouncementListActivity;

/**
 * Kind 8: pull-to-refresh of the announcement list: fetches in the background, then stops the
 * spinner and reloads the list (a failed fetch keeps the old one).
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final AnnouncementListActivity activity;

    public RefreshListener(int kind, AnnouncementListActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        AnnouncementRepository repository = AnnouncementRepository.get(activity);
        Dispatcher2.execute(() -> {
            repository.refresh("pull to refresh");
            Dispatcher2.post(() -> {
                if (activity.isDestroyed()) {
                    return;
                }
                activity.refreshLayout.setRefreshing(false);
                activity.loadAnnouncements();
            });
        });
    }
}
