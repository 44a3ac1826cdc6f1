package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.announcement.AnnouncementListActivity;

/**
 * Deferred UI work posted to a handler or a view. kind picks the work; target is the screen.
 */
public final class DelayedTask implements Runnable {
    public final int kind;
    public final Object target;

    /** Map screen work: 0 hide the status spinner, 2 re-apply the map bottom inset, 4 end the loading state. */
    public DelayedTask(BaseMapActivity activity, int kind) {
        this.kind = kind;
        this.target = activity;
    }

    /** Announcement list work: 3 reload the list. */
    public DelayedTask(int kind, AnnouncementListActivity activity) {
        this.kind = kind;
        this.target = activity;
    }

    @Override
    public void run() {
        if (target instanceof AnnouncementListActivity) {
            if (kind == 3) {
                ((AnnouncementListActivity) target).loadAnnouncements();
            }
            return;
        }
        BaseMapActivity activity = (BaseMapActivity) target;
        switch (kind) {
            case 0:
                // The short status spinner of a reload; the menu spinner stays until a result.
                if (activity.mapTypeController != null) {
                    activity.mapTypeController.showStatus(null, false);
                }
                break;
            case 2:
            case 3:
                // After a layout pass or a sheet change the visible sheet height may differ.
                activity.updateBottomInset();
                break;
            case 4:
                // No final result within the timeout: leave the loading state.
                if (activity.loading) {
                    activity.loading = false;
                    activity.updateLoadingIndicator();
                }
                break;
            default:
                break;
        }
    }
}
