/*
 * Runnable that runs one polling step for a PreloadAd with values captured at construction. It may
 * record a tracking hit, depending on two config flags and the stage. When both states are given,
 * it logs an event if the new state is older than the old one. It then arranges the next load,
 * through the shared PreloadScheduler if one is set, or else through the ad's own executor. When
 * asked, it finally schedules the next refresh.
 */
package BriveVo;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zzdx;
import com.google.android.gms.ads.internal.client.zzfp;

import java.util.concurrent.TimeUnit;

public final class PollAdTask implements Runnable {
    public final int adCount;
    public final ExpiringValue newState;
    public final ExpiringValue oldState;
    public final PreloadAd owner;
    public final boolean shouldReschedule;
    /**
     * Only stage 1 is treated differently, and only when both preload flags are on.
     */
    public final int stage;
    public final long timestamp;
    public final int retryLimit;

    public PollAdTask(PreloadAd preloadAd, int stage, ExpiringValue oldState,
            ExpiringValue newState, long timestamp,
            int adCount, int retryLimit, boolean shouldReschedule) {
        this.owner = preloadAd;
        this.stage = stage;
        this.oldState = oldState;
        this.newState = newState;
        this.timestamp = timestamp;
        this.adCount = adCount;
        this.retryLimit = retryLimit;
        this.shouldReschedule = shouldReschedule;
    }

    @Override
    public final void run() {
        PreloadAd preloadAd = this.owner;
        int stage = this.stage;
        ExpiringValue<zzdx> oldState = this.oldState;
        ExpiringValue<zzdx> newState = this.newState;
        long timestamp = this.timestamp;
        int adCount = this.adCount;
        int retryLimit = this.retryLimit;
        boolean shouldReschedule = this.shouldReschedule;
        ConfigKey<Boolean> configKey = ConfigKeys.adPreloadKey;
        long delay;
        // Tracking gate: with the first flag off, nothing is tracked. With both flags on, only
        // stage 1 tracks. With only the first flag on, every run tracks.
        if (((Boolean) zzba.zzc().l(configKey)).booleanValue()) {
            ConfigKey<Boolean> configKey2 = ConfigKeys.adPreloadSecondKey;
            if (((Boolean) zzba.zzc().l(configKey2)).booleanValue()) {
                if (stage == 1) {
                    preloadAd.tracker.track();
                }
            } else {
                preloadAd.tracker.track();
            }
        }
        // The event check needs both states. A null on either side skips straight to reload
        // scheduling.
        if (!(oldState == null || newState == null)) {
            AdFormat instance = AdFormat.getAdFormat(((zzfp) preloadAd.responseFuture.get()).zzb);
            zzdx adResponse = preloadAd.findAdResponse(oldState.value);
            String str = null;
            // Only a MediationAdInfo supplies a response id. For any other result, str stays null
            // and nothing is logged.
            if (adResponse instanceof MediationAdInfo) {
                str = ((MediationAdInfo) adResponse).responseId;
            }
            // Logs when the new state was created before the old one, for example old 2000 and new
            // 1500. A null AdFormat from getAdFormat also suppresses the log.
            if (instance != null && str != null && newState.createdTime < oldState.createdTime) {
                preloadAd.eventLogger.logEvent("poll_ad", "psvroc_ts", timestamp, adCount, retryLimit, str, preloadAd.adKey, preloadAd.getCacheKeyTag());
            }
        }
        PreloadScheduler preloadScheduler = preloadAd.scheduler;
        if (preloadScheduler != null) {
            // The scheduler path acts only when isNotCached returns false. Otherwise this block
            // leaves the load untouched.
            if (!preloadScheduler.isNotCached(preloadAd)) {
                ConfigKey<Boolean> configKey3 = ConfigKeys.immediateReloadKey;
                // With immediate reload enabled, the scheduler is only stopped here and no new
                // refresh is scheduled.
                if (((Boolean) zzba.zzc().l(configKey3)).booleanValue()) {
                    preloadScheduler.stop(preloadAd);
                } else {
                    long computeDelay = preloadAd.computeDelay();
                    // A negative computed delay falls back to the configured reload delay. For
                    // example, -1 uses the config value, while 0 is kept and loads at once.
                    if (computeDelay >= 0) {
                        delay = computeDelay;
                    } else {
                        delay = (Long) zzba.zzc().l(ConfigKeys.reloadDelayKey);
                    }
                    if (delay > 0) {
                        // The pending work is stopped before refreshFuture is replaced, and the
                        // write is done under the scheduler's lock.
                        preloadScheduler.stop(preloadAd);
                        synchronized (preloadScheduler) {
                            preloadScheduler.refreshFuture = preloadScheduler.executor.schedule(new RetryTask3(preloadScheduler, 4), delay, TimeUnit.MILLISECONDS);
                        }
                    } else {
                        preloadScheduler.requestLoad(preloadAd);
                    }
                }
            }
        } else {
            // Without a scheduler, the same delay rule applies. A positive delay schedules a
            // type-0 AdTaskRunnable2, which calls fetchNewAd later; otherwise fetchNewAd runs now.
            long computeDelay2 = preloadAd.computeDelay();
            if (computeDelay2 >= 0) {
                delay = computeDelay2;
            } else {
                delay = (Long) zzba.zzc().l(ConfigKeys.reloadDelayKey);
            }
            if (delay > 0) {
                preloadAd.executor.schedule(new AdTaskRunnable2(preloadAd, 0), delay, TimeUnit.MILLISECONDS);
            } else {
                preloadAd.fetchNewAd();
            }
        }
        // Runs after whichever reload branch was taken, including the cases where nothing was
        // scheduled.
        if (shouldReschedule) {
            preloadAd.scheduleNextRefresh();
        }
    }
}
