package BriveVo;

import android.view.ViewTreeObserver;

import com.drameto.TaiwanWeatherInformation.common.announcement.AnnouncementListActivity;

/**
 * Deferred UI work posted to a handler or a view. kind picks the work; target is the screen.
 */
public final class DelayedTask implements Runnable, ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object target;

    /** Map screen work: 0 hide the status spinner, 1 (as layout listener) and 2 re-apply the map bottom inset, 4 end the loading state. */
    public DelayedTask(BaseMapActivity activity, int kind) {
        this.kind = kind;
        this.target = activity;
    }

    /** Announcement list work: 3 reload the list. */
    public DelayedTask(int kind, AnnouncementListActivity activity) {
        this.kind = kind;
        this.target = activity;
    }

    /** As a global layout listener (kind 1) it does its work after every layout pass. */
    @Override
    public void onGlobalLayout() {
        run();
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
            case 1:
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
