package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.announcement.AnnouncementDetailActivity;

/**
 * Work of the announcement detail page while it waits for its announcement. Kind 0 (background):
 * fetch the announcements; the repository then tells the page. Kind 1 (main thread, the 15 s
 * timeout): stop waiting and look once more, which binds the announcement or goes home.
 */
public final class AnnouncementDetailTask implements Runnable {
    public final AnnouncementDetailActivity activity;
    public final int kind;

    public AnnouncementDetailTask(AnnouncementDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            AnnouncementRepository.get(activity).refresh("announcement detail");
            return;
        }
        if (!activity.awaitingLoad || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.awaitingLoad = false;
        AnnouncementRepository.get(activity).removeListener(activity);
        activity.loadAnnouncement();
    }
}
