package BriveVo;

import android.os.SystemClock;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.drameto.ads.AdEvent;

/**
 * The shown, reward and shownAt values are single-element arrays shared through the state, so
 * writes here are visible to the state's other users.
 */
public final class AdFullScreenCallback extends FullScreenContentCallback {
    public final PurchaseSyncTask state;

    public AdFullScreenCallback(PurchaseSyncTask state) {
        this.state = state;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdClicked() {
        PurchaseSyncTask state = this.state;
        PendingEventQueue.enqueue(((com.drameto.ads.FullScreenAdController) state.adController).buildEvent("click", (String) state.adUnitId, (BannerConfig) state.bannerConfig));
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        PurchaseSyncTask state = this.state;
        com.drameto.ads.FullScreenAdController controller = (com.drameto.ads.FullScreenAdController) state.adController;
        long watchTime = 0;
        // shownAt[0] is set only when the ad shows, so a close without a show reports 0. Example:
        // shown at elapsed 10,000 ms and closed at 25,500 ms gives 15,500 ms.
        if (((long[]) state.shownAt)[0] > 0) {
            controller.clock.getClass();
            watchTime = SystemClock.elapsedRealtime() - ((long[]) state.shownAt)[0];
        }
        BannerConfig bannerConfig2 = (BannerConfig) state.bannerConfig;
        // Close is reported before the controller is reset.
        PendingEventQueue.enqueue(controller.buildEvent("close", (String) state.adUnitId, bannerConfig2).shownMs(watchTime));
        ((com.drameto.ads.FullScreenAdController) state.adController).showing = false;
        ((com.drameto.ads.FullScreenAdController) state.adController).releaseAd();
        ((com.drameto.ads.FullScreenAdController) state.adController).resetRetry();
        ((com.drameto.ads.FullScreenAdController) state.adController).preloadNext();
        // Flags are read after the reset. A failure in either notification is logged and not
        // rethrown, so this callback never throws from them.
        BooleanPairListener listener = (BooleanPairListener) state.completionListener;
        boolean rewardFlag = ((boolean[]) state.rewardFlag)[0];
        boolean shownFlag = ((boolean[]) state.shownFlag)[0];
        try {
            controller.notifyPlaybackFinished();
            listener.onFinished(rewardFlag, shownFlag);
        } catch (Exception | Error e) {
            AdsLog.warn("\u64ad\u5b8c\u7684\u901a\u77e5\u51fa\u932f\uff08\u7565\u904e\uff09", e);
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        adError.getMessage();
        PurchaseSyncTask state = this.state;
        com.drameto.ads.FullScreenAdController controller = (com.drameto.ads.FullScreenAdController) state.adController;
        // Same reset order as dismiss (stop showing, release, reset retry, preload next), but no
        // close event is sent.
        controller.showing = false;
        controller.releaseAd();
        controller.resetRetry();
        controller.preloadNext();
        BooleanPairListener listener = (BooleanPairListener) state.completionListener;
        boolean rewardFlag = ((boolean[]) state.rewardFlag)[0];
        boolean shownFlag = ((boolean[]) state.shownFlag)[0];
        try {
            controller.notifyPlaybackFinished();
            listener.onFinished(rewardFlag, shownFlag);
        } catch (Exception | Error e) {
            AdsLog.warn("\u64ad\u5b8c\u7684\u901a\u77e5\u51fa\u932f\uff08\u7565\u904e\uff09", e);
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdImpression() {
        PurchaseSyncTask state = this.state;
        com.drameto.ads.FullScreenAdController controller = (com.drameto.ads.FullScreenAdController) state.adController;
        String slot = controller.slot;
        controller.clock.getClass();
        // Each impression sends two events: one with an AdMob source and a wall-clock time tagged
        // with the config version, and the controller's own.
        AdEvent source = AdEvent.of("admob_impression", slot, System.currentTimeMillis())
                .source("admob", (String) state.adUnitId);
        BannerConfig bannerConfig = (BannerConfig) state.bannerConfig;
        PendingEventQueue.enqueue(source.version(bannerConfig.version));
        PendingEventQueue.enqueue(controller.buildEvent("impression", (String) state.adUnitId, bannerConfig));
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        PurchaseSyncTask state = this.state;
        ((boolean[]) state.shownFlag)[0] = true;
        long[] shownAt = (long[]) state.shownAt;
        com.drameto.ads.FullScreenAdController controller = (com.drameto.ads.FullScreenAdController) state.adController;
        controller.clock.getClass();
        // Elapsed realtime, not wall-clock time, so the close interval is unaffected by clock
        // changes.
        shownAt[0] = SystemClock.elapsedRealtime();
        PendingEventQueue.enqueue(controller.buildEvent("render", (String) state.adUnitId, (BannerConfig) state.bannerConfig));
    }
}
