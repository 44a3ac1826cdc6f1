/*
 * Performs one full-page ad action on a FullPageActivity, picked by the index given at
 * construction. 0 refreshes the wait hint, 1 records an impression, 2 closes the activity, and any
 * other value refreshes the close countdown.
 */
package BriveVo;

import com.drameto.ads.AdViewHolder;
import com.drameto.ads.FullPageActivity;

import java.util.HashMap;

public final class FullPageActionRunnable implements Runnable {
    public final int actionIndex;
    public final FullPageActivity activity;

    public FullPageActionRunnable(FullPageActivity activity, int i) {
        this.actionIndex = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int i = this.actionIndex;
        FullPageActivity activity = this.activity;
        switch (i) {
            case 0:
                HashMap map = FullPageActivity.pendingTokens;
                activity.updateWaitHint();
                return;
            case 1:
                HashMap map2 = FullPageActivity.pendingTokens;
                AdViewHolder adViewHolder = activity.pendingAd;
                // retryScheduled is set before recording, so the impression is recorded at most
                // once per activity. It is skipped when no ad is pending or the activity is
                // finishing.
                if (adViewHolder != null && !activity.retryScheduled && !activity.isFinishing()) {
                    activity.retryScheduled = true;
                    // The impression is counted locally by house ad id and also queued as an event
                    // built from the pending ad.
                    ConditionState.recordImpression(adViewHolder.houseAd.id);
                    PendingEventQueue.addEvent(FullPageActivity.buildEvent("impression", adViewHolder));
                }
                return;
            case 2:
                HashMap map3 = FullPageActivity.pendingTokens;
                activity.close();
                return;
            default:
                HashMap map4 = FullPageActivity.pendingTokens;
                activity.updateCloseCountdown();
                return;
        }
    }
}
