package BriveVo;

import android.os.SystemClock;

import com.drameto.ads.RewardedAdController;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Result of one rewarded-ad load of a controller. A result whose sequence number is no longer
 * the controller's loadSeq belongs to an older request and is dropped.
 */
public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final RewardedAdController controller;
    public final String adUnitId;
    public final RewardConfig config;
    public final int seq;

    public RewardedLoadCallback(RewardedAdController controller, String adUnitId, RewardConfig config, int seq) {
        this.controller = controller;
        this.adUnitId = adUnitId;
        this.config = config;
        this.seq = seq;
    }

    @Override
    public final void onAdLoaded(RewardedAd ad) {
        onResult(ad);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        RewardedAdController c = controller;
        if (seq != c.loadSeq) return;
        // Code 3 is AdMob's no fill; any other code is a failed load.
        PendingEventQueue.addEvent(c.newEvent("admob_response", adUnitId, config).response(false, loadAdError.getCode()));
        onResult(null);
    }

    /** A null ad is a failed load (reported as no fill); the controller then plans its next try. */
    public final void onResult(RewardedAd ad) {
        RewardedAdController c = controller;
        if (seq != c.loadSeq) return;
        c.loading = false;
        long now = System.currentTimeMillis();
        if (ad != null) {
            c.rewardedAd = ad;
            c.pendingId = adUnitId;
            c.loadedAtMillis = SystemClock.elapsedRealtime();
            c.loadFailed = false;
            PendingEventQueue.addEvent(c.newEvent("fill", adUnitId, config));
        } else {
            c.loadFailed = true;
            c.reportNoFill("no_fill", now);
        }
        c.scheduleReload();
        c.updateCardView();
    }
}
