package BriveVo;

import android.content.BroadcastReceiver;
import android.content.Context;

import androidx.work.ExistingWorkPolicy;

/**
 * Runs 3 s after the user swiped the status-bar weather away: while the feature is still on, the
 * notification is posted again (one worker run), then the receiver's broadcast is finished.
 */
public final class NotificationDeleteTask implements Runnable {

    public final BroadcastReceiver receiver;
    public final Context context;
    public final BroadcastReceiver.PendingResult pendingResult;

    public NotificationDeleteTask(BroadcastReceiver receiver, Context context, BroadcastReceiver.PendingResult pendingResult) {
        this.receiver = receiver;
        this.context = context;
        this.pendingResult = pendingResult;
    }

    @Override
    public final void run() {
        try {
            // The switch may have been turned off during the wait.
            if (EewHistoryRepository.getInstance().isPerformanceEnabled()) {
                WeatherWorkScheduler.enqueue(this.context, ExistingWorkPolicy.REPLACE, null);
            }
        } catch (Exception | Error e) {
            AppUtil.reportSafely("NotificationDeleteReceiver.repost", e);
        } finally {
            this.pendingResult.finish();
        }
    }
}
