/*
 * Runs a refill loop over pending preloaded ads, keyed by placement ID and format, and logs its
 * decisions. requestLoad, enqueueLoad, removeAd and logAdOutcome lead into scheduleRefresh or
 * refillCache. The scheduled flag lets only one pass be queued at a time, and refillCache either
 * queues its own next pass or clears that flag. stop sets stopped and cancels refreshFuture;
 * logAdOutcome and RetryTask3's default mode clear stopped. pendingAds is only touched under its
 * own monitor and is copied before iteration, while refreshFuture is guarded by this.
 */
package BriveVo;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.internal.client.FlagKey;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.zzg;
import com.google.android.gms.ads.internal.util.zzj;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PreloadScheduler {
    public final AtomicBoolean stopped = new AtomicBoolean(false);
    public final LinkedHashMap pendingAds = new LinkedHashMap();
    public final zzg helper;
    public final ScheduledExecutorService executor;
    /**
     * Stays true from queuing a pass until refillCache finishes without queuing another. stop also
     * sets it, which leaves scheduleRefresh inert until a full pass clears it.
     */
    public final AtomicBoolean scheduled;
    public final PreloadEventLogger logger;
    public final ClockSource2 clock;
    public ScheduledFuture refreshFuture;

    public PreloadScheduler(zzj zzj, ScheduledExecutorService executorService, PreloadEventLogger logger, ClockSource2 clock2) {
        this.helper = zzj;
        this.executor = executorService;
        this.logger = logger;
        this.clock = clock2;
        this.scheduled = new AtomicBoolean(false);
    }

    /**
     * z true logs action poact and false logs poac. It then clears stopped and runs a refill pass
     * on the calling thread.
     */
    public final void logAdOutcome(PreloadAd preloadAd, boolean z) {
        this.clock.getClass();
        long timestamp = System.currentTimeMillis();
        AdFormat format = preloadAd.getFormat();
        String placementId = preloadAd.placementId;
        String adUnitId = preloadAd.getAdUnitId();
        LogEvent logEvent = ((LogEventFactory) this.logger.factory).create();
        logEvent.put("poaca_ts", Long.toString(timestamp));
        logEvent.put("action", true != z ? "poac" : "poact");
        logEvent.put("ad_unit_id", adUnitId);
        logEvent.put("pid", placementId);
        if (format != null) {
            logEvent.put("ad_format", format.name().toLowerCase(Locale.ENGLISH));
        }
        logEvent.send();
        this.stopped.set(false);
        refillCache();
    }

    // Server-provided limit unless disabled by flag or unset; otherwise the configured limit.
    public final int getMaxPreloadCount() {
        int serverMax = this.helper.zzR();
        FlagKey flagKey = FlagKeys.PRELOAD_USE_SERVER_MAX;
        // Example: a server value of 4 with the flag off returns 4; with the flag on, or with a
        // server value of 0 or below, PRELOAD_MAX_COUNT is used.
        if (!((Boolean) zzba.zzc().l(flagKey)).booleanValue() && serverMax > 0) {
            return serverMax;
        }
        flagKey = FlagKeys.PRELOAD_MAX_COUNT;
        return ((Integer) zzba.zzc().l(flagKey)).intValue();
    }

    /**
     * Logs the ad's counts together with i, the total from countPendingAds, and the limit, chosen
     * the same way as in getMaxPreloadCount.
     */
    public final void logAdPreloadResult(PreloadAd preloadAd, int i) {
        int maxPreload;
        this.clock.getClass();
        long timestamp = System.currentTimeMillis();
        String placementId = preloadAd.placementId;
        String adUnitId = preloadAd.getAdUnitId();
        AdFormat format = preloadAd.getFormat();
        int maxCount = preloadAd.getMaxCount();
        int loadedCount = preloadAd.getLoadedCount();
        int totalCapacity = countPendingAds();
        int serverMax = this.helper.zzR();
        FlagKey flagKey = FlagKeys.PRELOAD_USE_SERVER_MAX;
        if (((Boolean) zzba.zzc().l(flagKey)).booleanValue() || serverMax <= 0) {
            flagKey = FlagKeys.PRELOAD_MAX_COUNT;
            maxPreload = ((Integer) zzba.zzc().l(flagKey)).intValue();
        } else {
            maxPreload = serverMax;
        }
        this.logger.logPreloadEvent("acmpr", timestamp, placementId, adUnitId, format, maxCount, loadedCount, i, totalCapacity, maxPreload);
    }

    /**
     * Ads missing from pendingAds, or with no format, are ignored, and a positive i is logged
     * through a mode-0 PreloadTask. If not stopped, an empty ad that can load has its attempt
     * counted and gets a refresh after PRELOAD_REFRESH_DELAY ms; every other case asks for an
     * immediate refresh. Either request is dropped if a pass is already queued.
     */
    public final void enqueueLoad(PreloadAd preloadAd, int i) {
        if (isNotCached(preloadAd)) {
            return;
        }
        if (i > 0) {
            executor.execute(new PreloadTask(this, preloadAd, i));
        }
        if (this.stopped.get() || preloadAd.getLoadedCount() != 0 || !preloadAd.canLoad()) {
            scheduleRefresh(0L);
        } else {
            preloadAd.incrementAttempt();
            scheduleRefresh(((Long) zzba.zzc().l(FlagKeys.PRELOAD_REFRESH_DELAY)).longValue());
        }
    }

    /**
     * When the ad holds items or is waiting, a result is logged first. stopped then makes
     * refillCache return at its first check. The pending future is cancelled without interrupting
     * a pass that is already running, and scheduled is left true.
     */
    public final void stop(PreloadAd PreloadAd) {
        if (PreloadAd.getLoadedCount() > 0 || PreloadAd.waiting.get()) {
            executor.execute(new PreloadTask(this, 6, PreloadAd));
        }
        stopped.set(true);
        synchronized (this) {
            ScheduledFuture scheduledFuture = this.refreshFuture;
            if (scheduledFuture != null) {
                scheduledFuture.cancel(false);
            }
            this.refreshFuture = null;
        }
        this.scheduled.set(true);
    }

    public static String keyOf(String placementId, AdFormat format) {
        return placementId + ":" + format;
    }

    /**
     * Returns true when the format is null or no entry exists for the ad's key, so enqueueLoad
     * skips such ads.
     */
    public final boolean isNotCached(PreloadAd pendingAd) {
        AdFormat adFormat = pendingAd.getFormat();
        if (adFormat == null) {
            return true;
        }
        LinkedHashMap pendingAds = this.pendingAds;
        synchronized (pendingAds) {
            return pendingAds.containsKey(keyOf(pendingAd.placementId, adFormat)) ? false : true;
        }
    }

    public final void requestLoad(PreloadAd PreloadAd) {
        // i is 1 when the ad holds items or is waiting and 0 otherwise, so only such ads log a
        // result on the way.
        enqueueLoad(PreloadAd, (PreloadAd.getLoadedCount() > 0 || PreloadAd.waiting.get()) ? 1 : 0);
    }

    public final void removeAd(PreloadAd preloadAd) {
        AdFormat adFormat = preloadAd.getFormat();
        if (adFormat == null) {
            return;
        }
        String pendingKey = keyOf(preloadAd.placementId, adFormat);
        LinkedHashMap pendingAds = this.pendingAds;
        synchronized (pendingAds) {
            if (!pendingAds.containsKey(pendingKey)) {
                return;
            }
            pendingAds.remove(pendingKey);
        }
        int loadedCount = preloadAd.getLoadedCount();
        // One item is discounted unless the ad is waiting, with a floor of 0. For example, 3
        // loaded and not waiting gives 2, and 0 loaded gives 0. The mode-1 task logs that count
        // when it is positive and then asks for an immediate refresh.
        int remaining = Math.max(!preloadAd.waiting.get() ? loadedCount - 1 : loadedCount, 0);
        this.executor.execute(new PreloadTask(this, remaining, preloadAd));
    }

    /**
     * The copy lets the checks run without holding the lock. An empty ad that can still load
     * counts here, and refillCache keeps running while one exists.
     */
    public final boolean hasReadyAd() {
        LinkedHashMap pendingAds = this.pendingAds;
        List ads;
        synchronized (pendingAds) {
            ads = CollectionUtils4.copyOf(pendingAds.values());
        }
        int size = ads.size();
        for (int i = 0; i < size; i++) {
            PreloadAd preloadAd = (PreloadAd) ads.get(i);
            if (preloadAd.getLoadedCount() == 0 && preloadAd.canLoad()) {
                return true;
            }
        }
        return false;
    }

    public final void scheduleRefresh(long delayMs) {
        // Only the first caller queues a pass. A positive delay stores the future in refreshFuture
        // so stop can cancel it; zero or below runs the pass at once.
        if (this.scheduled.compareAndSet(false, true)) {
            synchronized (this) {
                ScheduledExecutorService executorService = this.executor;
                if (delayMs > 0) {
                    this.refreshFuture = executorService.schedule(new RetryTask3(this, 1), delayMs, TimeUnit.MILLISECONDS);
                } else {
                    executorService.execute(new RetryTask3(this, 0));
                }
            }
        }
    }

    /**
     * Example: 3 loaded and not waiting adds 2, 1 loaded and waiting adds 1, and 0 loaded adds 0,
     * for a total of 3.
     */
    public final int countPendingAds() {
        int total = 0;
        LinkedHashMap pendingAds = this.pendingAds;
        List ads;
        synchronized (pendingAds) {
            ads = CollectionUtils4.copyOf(pendingAds.values());
        }
        int size = ads.size();
        for (int i = 0; i < size; i++) {
            PreloadAd preloadAd = (PreloadAd) ads.get(i);
            int loadedCount = preloadAd.getLoadedCount();
            if (!preloadAd.waiting.get()) {
                loadedCount = loadedCount - 1;
            }
            total += Math.max(loadedCount, 0);
        }
        return total;
    }

    public final void refillCache() {
        PreloadAd preloadAd;
        // Returning here leaves scheduled set, so the loop stays blocked until logAdOutcome clears
        // stopped and calls this method directly.
        if (this.stopped.get()) {
            return;
        }
        synchronized (this) {
            preloadAd = null;
            this.refreshFuture = null;
        }
        int toBePreloaded = getMaxPreloadCount();
        // When the limit is reached and no empty ad can load, the pass logs this and clears
        // scheduled.
        if (countPendingAds() >= toBePreloaded && !hasReadyAd()) {
            logCacheFull();
        } else {
            LinkedHashMap pendingAds = this.pendingAds;
            List ads;
            synchronized (pendingAds) {
                ads = CollectionUtils4.copyOf(pendingAds.values());
            }
            int size = ads.size();
            double lowestRatio = Double.MAX_VALUE;
            for (int i = 0; i < size; i++) {
                PreloadAd candidate = (PreloadAd) ads.get(i);
                if (candidate.canLoad()) {
                    // The division is done in double. The lowest ratio wins; for example, 0 of 2
                    // (0.0) beats 1 of 4 (0.25). Ties keep the first candidate found. A max count
                    // of 0 yields Infinity or NaN, which never compares lower, so such ads are
                    // never picked.
                    double ratio = (double) candidate.getLoadedCount() / candidate.getMaxCount();
                    if (ratio < lowestRatio) {
                        lowestRatio = ratio;
                        preloadAd = candidate;
                    }
                }
            }
            if (preloadAd != null) {
                preloadAd.incrementAttempt();
                if (preloadAd.getLoadedCount() > 0) {
                    PreloadEventLogger adLogger = this.logger;
                    this.clock.getClass();
                    adLogger.logPreloadEvent("acmpa", System.currentTimeMillis(), preloadAd.placementId, preloadAd.getAdUnitId(), preloadAd.getFormat(), preloadAd.getMaxCount(), preloadAd.getLoadedCount(), 0, countPendingAds(), toBePreloaded);
                }
            }
            if (countPendingAds() >= toBePreloaded) {
                logCacheFull();
            }
            // The loop continues while below the limit or while an empty ad can load: right away
            // in the second case, otherwise after PRELOAD_RETRY_DELAY ms. scheduled stays true in
            // both cases, so no second pass gets queued.
            if (countPendingAds() < toBePreloaded || hasReadyAd()) {
                if (hasReadyAd()) {
                    this.executor.execute(new RetryTask3(this, 2));
                    return;
                }
                synchronized (this) {
                    this.refreshFuture = this.executor.schedule(new RetryTask3(this, 3), ((Long) zzba.zzc().l(FlagKeys.PRELOAD_RETRY_DELAY)).longValue(), TimeUnit.MILLISECONDS);
                }
                return;
            }
        }
        this.scheduled.set(false);
    }

    /**
     * pas is the number of pending entries, not the total from countPendingAds, and mpl is the
     * limit chosen as in getMaxPreloadCount.
     */
    public final void logCacheFull() {
        int pendingCount;
        LinkedHashMap pendingAds = this.pendingAds;
        synchronized (pendingAds) {
            pendingCount = pendingAds.size();
        }
        PreloadEventLogger adLogger = this.logger;
        this.clock.getClass();
        long timestamp = System.currentTimeMillis();
        int maxPreload = this.helper.zzR();
        FlagKey flagKey = FlagKeys.PRELOAD_USE_SERVER_MAX;
        if (((Boolean) zzba.zzc().l(flagKey)).booleanValue() || maxPreload <= 0) {
            flagKey = FlagKeys.PRELOAD_MAX_COUNT;
            maxPreload = ((Integer) zzba.zzc().l(flagKey)).intValue();
        }
        LogEvent logEvent = ((LogEventFactory) adLogger.factory).create();
        logEvent.put("action", "acmlr");
        logEvent.put("pat", Long.toString(timestamp));
        logEvent.put("mpl", Integer.toString(maxPreload));
        logEvent.put("pas", Integer.toString(pendingCount));
        logEvent.send();
    }
}
