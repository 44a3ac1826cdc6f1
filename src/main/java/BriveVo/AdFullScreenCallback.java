/*
 * Relays full-screen ad callbacks to a rewarded ad controller reached through the shared
 * PurchaseSyncTask state, queueing an analytics event for clicks, impressions, showing and
 * closing. Showing stamps the start time and the shown flag in that state, and dismissal reads the
 * stamp to measure watch time. Dismissal and show failure both reset the controller, refresh its
 * card view and then tell the listener whether a reward was earned and whether the ad was shown.
 * Errors from that last step are logged rather than thrown.
 */
package BriveVo;

import android.os.SystemClock;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.drameto.ads.AdEvent;

public final class AdFullScreenCallback extends FullScreenContentCallback {
    public final PurchaseSyncTask state;

    public AdFullScreenCallback(PurchaseSyncTask state) {
        this.state = state;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdClicked() {
        PurchaseSyncTask state = this.state;
        PendingEventQueue.addEvent(((com.drameto.ads.RewardedAdController) state.controller).newEvent("click", state.responseId, state.config));
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        PurchaseSyncTask state = this.state;
        com.drameto.ads.RewardedAdController controller = (com.drameto.ads.RewardedAdController) state.controller;
        // Stays 0 when the show stamp was never set. Otherwise it is the elapsed time since
        // showing: stamped at 10,000 ms and closed at 25,500 ms gives 15,500 ms.
        long watchTime = 0;
        if (((long[]) state.shownAt)[0] > 0) {
            watchTime = SystemClock.elapsedRealtime() - ((long[]) state.shownAt)[0];
        }
        RewardConfig bannerConfig2 = state.config;
        PendingEventQueue.addEvent(controller.newEvent("close", state.responseId, bannerConfig2).shownMs(watchTime));
        ((com.drameto.ads.RewardedAdController) state.controller).showing = false;
        ((com.drameto.ads.RewardedAdController) state.controller).expireAd();
        ((com.drameto.ads.RewardedAdController) state.controller).loadIfNeeded();
        ((com.drameto.ads.RewardedAdController) state.controller).scheduleReload();
        // The earned and shown flags are single-element arrays in the shared state; this class
        // sets shown but only reads earned.
        BooleanPairListener listener = state.listener;
        boolean rewardFlag = state.earned[0];
        boolean shownFlag = state.shown[0];
        try {
            // If updating the card view throws, the listener is not called for this ad.
            controller.updateCardView();
            listener.onUpdated(rewardFlag, shownFlag);
        } catch (Exception | Error e) {
            AdRuntime.logAdError("\u64ad\u5b8c\u7684\u901a\u77e5\u51fa\u932f\uff08\u7565\u904e\uff09", e);
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        adError.getMessage();
        PurchaseSyncTask state = this.state;
        com.drameto.ads.RewardedAdController controller = (com.drameto.ads.RewardedAdController) state.controller;
        controller.showing = false;
        controller.expireAd();
        controller.loadIfNeeded();
        controller.scheduleReload();
        BooleanPairListener listener = state.listener;
        boolean rewardFlag = state.earned[0];
        boolean shownFlag = state.shown[0];
        try {
            controller.updateCardView();
            listener.onUpdated(rewardFlag, shownFlag);
        } catch (Exception | Error e) {
            AdRuntime.logAdError("\u64ad\u5b8c\u7684\u901a\u77e5\u51fa\u932f\uff08\u7565\u904e\uff09", e);
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdImpression() {
        PurchaseSyncTask state = this.state;
        com.drameto.ads.RewardedAdController controller = (com.drameto.ads.RewardedAdController) state.controller;
        String slot = controller.unitId;
        // Two events go out per impression: a raw one tagged with the unit id, wall-clock time,
        // response id and config version, then the controller's own impression event.
        AdEvent source = AdEvent.of("admob_impression", slot, System.currentTimeMillis())
                .source("admob", state.responseId);
        RewardConfig bannerConfig = state.config;
        PendingEventQueue.addEvent(source.version(bannerConfig.version));
        PendingEventQueue.addEvent(controller.newEvent("impression", state.responseId, bannerConfig));
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        PurchaseSyncTask state = this.state;
        state.shown[0] = true;
        long[] shownAt = (long[]) state.shownAt;
        com.drameto.ads.RewardedAdController controller = (com.drameto.ads.RewardedAdController) state.controller;
        // Uses elapsedRealtime, the same monotonic clock the dismiss handler subtracts from, so
        // wall-clock changes do not skew watch time.
        shownAt[0] = SystemClock.elapsedRealtime();
        PendingEventQueue.addEvent(controller.newEvent("render", state.responseId, state.config));
    }
}
