package BriveVo;

import com.drameto.ads.AdEvent;
import com.drameto.ads.RewardedAdController;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Paid-event and reward listener of one rewarded-ad show. Only a reward the ad SDK reports as
 * earned grants ad-free time: grantSec more, but the ad-free time left never exceeds maxAdFreeSec.
 * The grant also starts the earn cooldown (lastGrant) and adds a heart watch.
 */
public final class PaidEventListener implements OnPaidEventListener, OnUserEarnedRewardListener {
    public final PurchaseSyncTask state;

    public PaidEventListener(PurchaseSyncTask state) {
        this.state = state;
    }

    @Override
    public final void onPaidEvent(AdValue value) {
        RewardedAdController c = state.controller;
        PendingEventQueue.addEvent(c.newEvent("admob_paid", state.responseId, state.config)
                .paid(value.getValueMicros(), value.getCurrencyCode(), value.getPrecisionType()));
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        RewardedAdController c = state.controller;
        RewardConfig cfg = state.config;
        long now = System.currentTimeMillis();
        state.earned[0] = true;
        state.earnedAt[0] = now;
        // The rules unit keeps the grant time, like computeNextGrantTime reads it.
        String eff = cfg.rulesFrom != null ? cfg.rulesFrom : c.unitId;
        long grantMs = toMillis(cfg.grantSec);
        long maxMs = toMillis(cfg.maxAdFreeSec);
        long adFreeUntil;
        long addedSec;
        String noAddReason = null;
        double addedHearts;
        int watchCount;
        synchronized (RewardStore.lock) {
            long until = RewardStore.getLong("adFreeUntil");
            // Time still left is extended; an ended window starts again from now.
            long base = Math.max(now, until);
            long capEnd = now + maxMs < now ? Long.MAX_VALUE : now + maxMs;
            long end = base + grantMs < base ? Long.MAX_VALUE : base + grantMs;
            long newUntil = Math.min(capEnd, end);
            if (newUntil > base) {
                addedSec = (newUntil - base) / 1000L;
                adFreeUntil = newUntil;
                RewardStore.setLong("adFreeUntil", newUntil);
            } else {
                addedSec = 0L;
                adFreeUntil = until;
                noAddReason = "max_reached";
            }
            RewardStore.setLong("lastGrant." + eff, now);
            HeartsState hearts = cfg.hearts;
            double before = RewardStore.computeReward(RewardStore.getWatches(), now, hearts);
            long[] watches = RewardStore.addWatch(now, hearts.windowLength);
            addedHearts = RewardStore.computeReward(watches, now, hearts) - before;
            watchCount = watches.length;
        }
        AdEvent event = c.newEvent("reward", state.responseId, cfg)
                .reward(cfg.grantSec, addedSec, noAddReason, addedHearts, adFreeUntil);
        PendingEventQueue.addEvent(event);
        for (AdListener3 listener : RewardedAdController.listeners) {
            try {
                listener.setWatchCount(watchCount);
            } catch (Exception | Error e) {
                AdRuntime.logAdError("通知 App 看了幾次出錯（略過）", e);
            }
        }
        // Tells the listeners and the ads that the ad-free window changed.
        AppUtil.refreshTimeState();
    }

    /** Seconds to milliseconds; negative gives 0 and overflow gives Long.MAX_VALUE. */
    public static long toMillis(long seconds) {
        if (seconds <= 0L) return 0L;
        return seconds > Long.MAX_VALUE / 1000L ? Long.MAX_VALUE : seconds * 1000L;
    }
}
