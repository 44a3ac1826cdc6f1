/*
 * Click handler for the full-page ad screen, dispatching by the index given at construction. Index
 * 0 handles a click on the ad itself, and any other value closes the activity.
 */
package BriveVo;

import android.view.View;

import com.drameto.ads.AdUnitFile;
import com.drameto.ads.AdViewHolder;
import com.drameto.ads.FullPageActivity;

import java.util.HashMap;

public final class FullPageClickListener implements View.OnClickListener {
    public final int actionIndex;
    public final FullPageActivity activity;

    public FullPageClickListener(FullPageActivity activity, int i) {
        this.actionIndex = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionIndex;
        FullPageActivity activity = this.activity;
        switch (i) {
            case 0:
                HashMap map = FullPageActivity.pendingTokens;
                AdViewHolder adViewHolder = activity.pendingAd;
                // Clicks do nothing, and the activity stays open, while no ad is pending or the
                // house ad has no action.
                if (adViewHolder != null) {
                    AdUnitFile.HouseAd houseAd = adViewHolder.houseAd;
                    if (AdUnitFile.hasAction(houseAd)) {
                        PendingEventQueue.addEvent(FullPageActivity.buildEvent("click", adViewHolder));
                        // The click event is queued before the action runs, so it is kept even
                        // when opening the action throws. The error is logged and the screen still
                        // closes.
                        try {
                            AdRuntime.openAdMenuAction(activity, houseAd.action, null);
                        } catch (Exception | Error e) {
                            AdRuntime.logAdError("點了打不開", e);
                        }
                        activity.close();
                    }
                }
                return;
            default:
                HashMap map2 = FullPageActivity.pendingTokens;
                activity.close();
                return;
        }
    }
}
