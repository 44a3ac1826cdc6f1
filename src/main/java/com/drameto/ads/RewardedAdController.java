/*
 * Keeps one rewarded AdMob ad per unit id: it loads the ad, holds it for up to an hour, shows it
 * once and then plans the next load. Settings come from the cached unit file, sometimes merged
 * with a separate rules unit, or from built-in defaults when the file is absent or unreadable. A
 * cooldown between rewards is worked out from the last grant time stored in RewardStore under its
 * lock, and it gates both loading and showing. The fields loading, showing, rewardedAd and loadSeq
 * are shared with the callback objects that receive this controller. Reloads are posted as
 * retryTask on AdSession2's main handler.
 */
package com.drameto.ads;

import BriveVo.TaskRunner;
import BriveVo.TaskDispatcher;
import BriveVo.PurchaseSyncTask;
import BriveVo.CacheInitializer;
import BriveVo.PendingEventQueue;
import BriveVo.HeartsState;
import BriveVo.RewardStore;
import BriveVo.AdListener3;
import BriveVo.AdSession2;
import BriveVo.PaidEventListener;
import BriveVo.RewardedLoadCallback;
import BriveVo.AdFullScreenCallback;
import BriveVo.RewardConfig;
import BriveVo.BooleanPairListener;
import BriveVo.EewCountdownState;
import BriveVo.AdRuntime;
import BriveVo.AppUtil;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RewardedAdController {

    /**
     * Registry of controllers keyed by unit id; it is a plain HashMap, and getInstance reads and
     * writes it under the class lock.
     */
    public static final HashMap<String, RewardedAdController> cache = new HashMap<>();

    /**
     * Copy-on-write, so the list can be iterated while listeners are added; addListener skips a
     * listener that is already present.
     */
    public static final CopyOnWriteArrayList<AdListener3> listeners = new CopyOnWriteArrayList<>();

    public final String unitId;

    public final AdSession2 session = new AdSession2();
    /**
     * Unit id to load when the unit file names none; it starts empty, and an empty id makes
     * requestAd report load_failed instead of loading.
     */
    public volatile String defaultUnitId = "";
    /**
     * Unit whose rules apply when this unit has no rewarded file of its own; it is ignored when
     * empty or equal to unitId.
     */
    public volatile String fallbackUnitId;

    public Context appContext;
    public RewardConfig cachedConfig;
    public RewardedAd rewardedAd;
    public boolean loading;
    public boolean showing;
    /**
     * Read against SystemClock.elapsedRealtime in isReady and scheduleReload, not against
     * wall-clock time like the grant times.
     */
    public long loadedAtMillis;
    public String pendingId;
    /**
     * Incremented by each requestAd and by expireAd during a load; each load callback receives the
     * value current at its request.
     */
    public int loadSeq;
    public final TaskRunner retryTask = new TaskRunner(1, this);
    public boolean autoLoad;
    public boolean loadFailed;

    /**
     * When set, its target is cast to AdRewardedCardView and refreshed by updateCardView.
     */
    public TaskDispatcher cardHolder;

    public RewardedAdController(String unitId) {
        this.unitId = unitId;
    }

    /**
     * Synchronized so each unit id maps to exactly one controller, and AdContentManifest.addUnit runs
     * only when a controller is first created.
     */
    public static synchronized RewardedAdController getInstance(String unitId) {
        RewardedAdController c = cache.get(unitId);
        if (c == null) { c = new RewardedAdController(unitId); cache.put(unitId, c); AdContentManifest.addUnit(unitId); }
        return c;
    }

    public static void addListener(AdListener3 l) {
        if (!listeners.contains(l)) listeners.add(l);
        AppUtil.startTimeTracking();
    }

    public final AdEvent newEvent(String n, String r, RewardConfig cfg) {
        return AdEvent.of(n, unitId, System.currentTimeMillis())
                .source("admob", r)
                .version(cfg.version)
                .level("ad");
    }

    // A loaded ad is considered usable for one hour.
    public final boolean isReady() {
        // For example, an ad loaded at elapsed time 10,000 ms stays ready until 3,610,000 ms.
        return rewardedAd != null
                && SystemClock.elapsedRealtime() - loadedAtMillis < 3600000L;
    }

    public final void init(Context context) {
        // Keeps the application context rather than the caller's context; it is stored before the
        // initialization check so a later loadIfNeeded has a context.
        appContext = context.getApplicationContext();
        if (!AdRuntime.isInitialized()) return;
        cachedConfig = loadConfig();
        if (cachedConfig.disabled) return;
        // Drops an ad older than an hour first, so the isReady check below sees the real state.
        expireAd();
        if (loading) return;
        if (showing) return;
        if (isReady()) return;
        // Loads only once the reward cooldown has passed; with no grant recorded,
        // computeNextGrantTime returns 0 and the load starts at once.
        long next = computeNextGrantTime(cachedConfig);
        if (System.currentTimeMillis() >= next) {
            requestAd(cachedConfig);
        }
    }

    public final boolean show(Activity activity, BooleanPairListener listener) {
        expireAd();
        RewardConfig cfg = getConfig();
        long now = System.currentTimeMillis();
        if (!cfg.disabled && !showing && rewardedAd != null && now >= computeNextGrantTime(cfg)) {
            RewardedAd ad = rewardedAd;
            String id = pendingId;
            // The held ad is cleared before showing, so a second call cannot show the same ad; the
            // show callbacks work through the state object.
            rewardedAd = null;
            pendingId = null;
            showing = true;
            // No reload may fire while the ad is on screen.
            AdSession2.mainHandler.removeCallbacks(retryTask);
            // One-element arrays act as mutable cells that the callbacks built from the state
            // object share.
            long[] earnedAt = {0L};
            boolean[] earned = {false};
            boolean[] shownFlag = {false};
            PurchaseSyncTask state = new PurchaseSyncTask(0);
            state.shown = shownFlag;
            state.earnedAt = earnedAt;
            state.responseId = id;
            state.config = cfg;
            state.earned = earned;
            state.listener = listener;
            state.controller = this;
            if (ad != null) {
                ad.setFullScreenContentCallback(new AdFullScreenCallback(state));
                ad.setOnPaidEventListener(new PaidEventListener(state));
                boolean shown = false;
                try {
                    // Both Exception and Error are caught, so a failing SDK call reaches the
                    // recovery steps below rather than leaving showing set.
                    ad.show(activity, new PaidEventListener(state));
                    shown = true;
                } catch (Exception | Error e) {
                    AdRuntime.logAdError("AdMob 獎勵廣告 show 例外", e);
                }
                if (shown) {
                    updateCardView();
                    return true;
                }
            }
            // Reached only when show threw: it resets showing, tries a fresh load, replans the
            // reload and refreshes the card, and the method returns false.
            showing = false;
            loadIfNeeded();
            scheduleReload();
            updateCardView();
        }
        return false;
    }

    public final void loadIfNeeded() {
        RewardConfig cfg = getConfig();
        // Automatic loading happens only when autoLoad is set.
        if (autoLoad && !cfg.disabled && !loading && !showing && !isReady()) {
            if (System.currentTimeMillis() >= computeNextGrantTime(cfg)) {
                requestAd(cfg);
            }
        }
    }

    public final EewCountdownState getStatus() {
        expireAd();
        RewardConfig cfg = getConfig();
        boolean noAd = cfg.disabled;
        boolean loadingAd = loading;
        boolean readyAd = isReady();
        long adFreeUntil = RewardStore.getAdFreeUntil();
        long canWatchAt = computeNextGrantTime(cfg);
        long grantSec = cfg.grantSec;
        long maxAdFreeSec = cfg.maxAdFreeSec;
        boolean loadFailed = this.loadFailed;
        HeartsState hearts = cfg.hearts;
        long now = System.currentTimeMillis();
        double accrued;
        synchronized (RewardStore.lock) {
            // The accrued reward is computed under RewardStore.lock so the list of watches is read
            // consistently.
            accrued = RewardStore.computeReward(RewardStore.getWatches(), now, hearts);
        }
        long maxHearts = hearts.maxReward;
        return new EewCountdownState(noAd, loadingAd, readyAd,
                adFreeUntil, canWatchAt, grantSec, maxAdFreeSec, loadFailed,
                accrued, maxHearts);
    }


    public final RewardConfig getConfig() {
        return cachedConfig != null ? cachedConfig : fallbackConfig();
    }

    public final long computeNextGrantTime(RewardConfig cfg) {
        // The cooldown is keyed by the rules unit when one is set, so units sharing rules share
        // the key "lastGrant.<id>".
        String eff = cfg.rulesFrom != null ? cfg.rulesFrom : unitId;
        long lastTime;
        synchronized (RewardStore.lock) {
            lastTime = RewardStore.getLong("lastGrant." + eff);
        }
        long interval = cfg.earnCooldownSec;
        // Zero or negative means no grant is recorded, so the ad may be watched now.
        if (lastTime <= 0) return 0;
        long clampedInterval = Math.max(0L, interval);
        long clampedLast = Math.max(0L, lastTime);
        // Guard against overflow when converting seconds to milliseconds.
        if (clampedInterval > (Long.MAX_VALUE - clampedLast) / 1000L) return Long.MAX_VALUE;
        return clampedLast + clampedInterval * 1000L;
    }

    public final RewardConfig fallbackConfig() {
        String fb = fallbackUnitId;
        // A fallback naming this same unit is treated as no fallback.
        if (fb == null || fb.isEmpty() || fb.equals(unitId)) fb = null;
        if (fb == null) return buildConfig(null, defaultUnitId);
        return mergeConfig(null, null, fb, defaultUnitId);
    }

    public final void reportNoFill(String reason, long timeMillis) {
        PendingEventQueue.addEvent(AdEvent.of("fill", unitId, timeMillis)
                .source("none", null)
                .version(getConfig().version)
                .noFillReason(reason));
    }

    public final void requestAd(RewardConfig cfg) {
        long now = System.currentTimeMillis();
        // The request event is queued before validation, so a call rejected below is still logged.
        PendingEventQueue.addEvent(AdEvent.of("request", unitId, now));

        String id = cfg.adUnitId;
        // A blank unit id counts as a failed load: loadFailed is set and a no-fill event is
        // queued.
        if (id.trim().isEmpty()) {
            loadFailed = true;
            reportNoFill("load_failed", now);
            return;
        }

        Context ctx = appContext;
        // Without a context (init not yet called) it returns without touching loading or loadSeq.
        if (ctx == null) return;

        loading = true;
        loadFailed = false;
        final int seq = ++loadSeq;
        final RewardedLoadCallback load = new RewardedLoadCallback(this, id, cfg, seq);
        try {
            RewardedAd.load(ctx.getApplicationContext(), id,
                    new AdRequest.Builder().build(),
                    load);
        } catch (Exception | Error e) {
            AdRuntime.logAdError("AdMob 獎勵廣告例外", e);
            // A synchronous failure goes through the same callback as a null result.
            load.onResult(null);
        }
    }

    public final void scheduleReload() {
        Handler handler = AdSession2.mainHandler;
        // Any pending retry is removed first, so at most one is queued.
        handler.removeCallbacks(retryTask);
        if (!autoLoad) return;
        if (showing) return;
        RewardConfig cfg = getConfig();
        if (cfg.disabled) return;
        long delay;
        if (rewardedAd != null) {
            // While an ad is held, the wake-up comes at its expiry; for example, an ad loaded 20
            // minutes ago gives a delay of 2,400,000 ms.
            delay = Math.max(0L, loadedAtMillis + 3600000L
                    - SystemClock.elapsedRealtime());
        } else if (!loading) {
            long enforced = computeNextGrantTime(cfg);
            delay = enforced - System.currentTimeMillis();
            // A cooldown that has already passed posts nothing; while a load is running, the
            // method also returns without posting.
            if (delay <= 0) delay = -1;
        } else {
            return;
        }
        if (delay < 0) return;
        handler.postDelayed(retryTask, delay);
    }

    public static RewardConfig buildConfig(AdUnitFile f, String defaultUnitToLoad) {
        // Defaults: enabled, the default unit, no cooldown, 21600 s per grant, 864000 s maximum
        // ad-free time, and hearts of 7 max, 0.1 per watch, kept 604,800,000 ms (7 days).
        if (f == null || !"rewarded".equals(f.format)) {
            HeartsState d = new HeartsState(
                    7L,
                    0.1,
                    Math.max(0L, 604800000L));
            return new RewardConfig(false, defaultUnitToLoad,
                    0L,
                    21600L,
                    864000L,
                    d,
                    null, null, null, null);
        }

        String unit = f.rewardedAdmobUnitId != null ? f.rewardedAdmobUnitId : defaultUnitToLoad;
        long maxHearts = 7L;
        double perWatch = 0.1;
        double keepDays = 7.0;
        if (f.hearts != null) {
            if (f.hearts.max != null) maxHearts = f.hearts.max;
            if (f.hearts.perWatch != null) perWatch = f.hearts.perWatch;
            if (f.hearts.keepDays != null) keepDays = f.hearts.keepDays;
        }
        // 8.64E07 is the number of milliseconds in a day; values at or above Long.MAX_VALUE clamp
        // to it and negatives clamp to 0.
        double keepMillis = keepDays * 8.64E07;
        long keepMs = keepMillis >= 9.223372036854776E18
                ? Long.MAX_VALUE
                : Math.max(0L, (long) keepMillis);
        HeartsState ents = new HeartsState(maxHearts, perWatch, keepMs);

        return new RewardConfig(
                Boolean.FALSE.equals(f.enabled),
                unit,
                f.earnCooldownSec != null ? f.earnCooldownSec : 0L,
                f.grantSec != null ? f.grantSec : 21600L,
                f.maxAdFreeSec != null ? f.maxAdFreeSec : 864000L,
                ents,
                f.card != null ? f.card.html : null,
                f.card != null ? f.card.licensedHtml : null,
                f.meta != null ? f.meta.version : null,
                null);
    }

    public final RewardConfig loadConfig() {
        try {
            AdUnitFile f = CacheInitializer.getAdUnit(unitId);
            // Rules come from the file's rulesFrom when the file is a rewarded one, otherwise from
            // fallbackUnitId; an empty id or this unit's own id means a plain build.
            String target = (f != null && "rewarded".equals(f.format))
                    ? f.rulesFrom : fallbackUnitId;
            if (target != null && target.isEmpty()) target = null;
            if (target != null && target.equals(unitId)) target = null;
            if (target == null) return buildConfig(f, defaultUnitId);
            AdUnitFile logic = CacheInitializer.getAdUnit(target);
            return mergeConfig(f, logic, target, defaultUnitId);
        } catch (Exception | Error e) {
            // Any failure while reading settings falls back to the built-in configuration.
            AdRuntime.logAdError("讀設定出錯 ⇒ 用 App 內建", e);
            return fallbackConfig();
        }
    }

    // Display settings come from the base unit, reward rules from the rules unit.
    public static RewardConfig mergeConfig(
            AdUnitFile base, AdUnitFile logic, String id0, String defaultUnitToLoad) {
        // A missing or non-rewarded rules file yields default rules; id0 fills the final slot that
        // buildConfig leaves null.
        RewardConfig b = buildConfig(base,  defaultUnitToLoad);
        RewardConfig l = buildConfig(logic, defaultUnitToLoad);
        return new RewardConfig(
                b.disabled,
                b.adUnitId,
                l.earnCooldownSec,
                l.grantSec,
                l.maxAdFreeSec,
                l.hearts,
                b.cardHtml,
                b.licensedCardHtml,
                b.version,
                id0);
    }

    public final AdUnitFile getUnitFile() {
        if (!AdRuntime.isInitialized()) return null;
        AdUnitFile f = CacheInitializer.getAdUnit(unitId);
        // Returns null before the runtime is initialized or when the file is not of the rewarded
        // format.
        if (f != null && !"rewarded".equals(f.format)) f = null;
        return f;
    }

    public final void expireAd() {
        if (rewardedAd != null && !isReady()) {
            rewardedAd = null;
            pendingId = null;
            // An in-flight load is abandoned: its sequence number no longer equals loadSeq, and
            // loading is cleared so a new request can start.
            if (loading) { loading = false; loadSeq++; }
        }
    }

    public final void updateCardView() {
        TaskDispatcher holder = cardHolder;
        if (holder == null) return;
        try {
            // Runs getStatus, which also expires a stale ad, before pushing the state to the view.
            getStatus();
            AdRewardedCardView view = (AdRewardedCardView) holder.target;
            view.pushState();
        } catch (Exception | Error e) {
            // A failed card refresh is logged and skipped, so it cannot break show or reload
            // handling.
            AdRuntime.logAdError("商城畫面更新出錯（略過）", e);
        }
    }
}
