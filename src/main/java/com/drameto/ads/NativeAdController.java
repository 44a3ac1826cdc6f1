/*
 * Manages one native ad slot whose selected AdSelection is bound to every attached AdNativeFrame
 * at once. loadAd is a static method that picks a house ad from the unit file. Work is handed to
 * AdRuntime.downloadExecutor as an AdPlaybackTask from maybeSchedule or an AdLoadTask from
 * requestLoad. A prefetched AdLoadResult waits in pendingLoad and is reused only while its
 * placement, unit count, rotation namespace and ads-on flag match the current values. Visibility
 * is polled on the main-thread handler while a frame is attached and window-visible, and render,
 * click and request events go to PendingEventQueue.
 */
package com.drameto.ads;

import BriveVo.AdAssetCache;
import BriveVo.AdLoadResult;
import BriveVo.AdLoadTask;
import BriveVo.Refreshable;
import BriveVo.AdPlaybackTask;
import BriveVo.CachingResolver;
import BriveVo.AdRuntime;
import BriveVo.CacheInitializer;
import BriveVo.ResourceLookup;
import BriveVo.ConditionState;
import BriveVo.DispatchRunnable4;
import BriveVo.LayoutFit;
import BriveVo.Preconditions;
import BriveVo.PendingEventQueue;
import BriveVo.RenderState;
import BriveVo.RuleHelper;
import BriveVo.VisibilityTimer;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 原生廣告列的控制器：掛在這裡的所有列共用同一張廣告。
 */
public final class NativeAdController {

    public static final HashMap registry = new HashMap<>();
    /** 弱集合：控制器被回收自動除名。 */
    public static final Set<NativeAdController> liveControllers =
            Collections.newSetFromMap(new WeakHashMap<>());
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public CachingResolver placement;
    public long visibleSinceMs;                                 // 開始輪詢可見度的時刻
    public AdSelection currentAd;
    public AdUnitFile adFile;
    public Integer adVersion;
    public boolean polling;                                     // 可見度輪詢是否在跑
    public long lastFetchMs;
    public boolean refreshPending;                              // 背景換新檢查進行中
    public boolean visibilityPendingEnd;
    public boolean suspended;
    public AdLoadResult pendingLoad;
    public boolean loading;                                     // 請求中
    public boolean downloading;                                 // 預載中
    public boolean lastOrientationFlag;
    public boolean stopped;                                     // 為 true 時不用 pendingLoad 裡的廣告
    public boolean needsReload;
    public int requestCounter;                                  // 每次重置/請求 +1，讓舊的結果作廢
    public final ArrayList<AdNativeFrame> frames = new ArrayList<>();
    public final VisibilityTimer visibilityTimer = new VisibilityTimer();
    public final RenderState renderState = new RenderState();
    public boolean active = true;
    public int lastIndex = -1;
    public final DispatchRunnable4 pollTask = new DispatchRunnable4(28, this);
    public final String slotId;
    public final boolean testMode;

    public NativeAdController(String unitId, boolean testMode) {
        this.slotId = unitId;
        this.testMode = testMode;
        AdContentManifest.addUnit(unitId);
        liveControllers.add(this);
    }

    /** 預載的結果是否還合用（同目標、同輪次、同輪播位置，且房廣仍在排程與條件內）。 */
    public static boolean isStillValid(AdLoadResult result, ResourceLookup facts, int rotc, String namespace, long now,
            ResourceLookup currentFacts) {
        // An AdMob result, with a null ad, passes on the three key checks alone. A house ad must
        // also be inside its schedule and match its when-rule at now, tested against currentFacts
        // rather than the stored facts.
        if (!Objects.equals(result.selfPlacement, facts) || result.rotc != rotc
                || !Objects.equals(result.namespace, namespace)) {
            return false;
        }
        AdSelection ad = result.ad;
        if (ad != null) {
            AdUnitFile.HouseAd houseAd = ad.houseAd;
            if (!AdRotation.isInSchedule(houseAd.schedule, now) || !RuleHelper.matchesWhen(houseAd.when, currentFacts, now)) {
                return false;
            }
        }
        return true;
    }

    /** 挑一張廣告；出錯一律當成載不出來。 */
    public static AdLoadResult loadAd(Context context, String unitId, Configuration configuration, ResourceLookup facts,
            boolean testMode, String testKey) {
        AdLoadResult acc = new AdLoadResult();
        // rotc stays -1 if an exception is thrown before the unit count is read.
        acc.rotc = -1;
        acc.selfPlacement = facts;
        acc.adsOn = AdRuntime.canShowAds();
        try {
            acc.rotc = AdContentManifest.getUnitCount(unitId);
            acc.namespace = RotateStore.getRotate(unitId);
            AdUnitFile adf = CacheInitializer.getAdUnit(unitId);
            if (adf == null || !adf.isNative()) {
                acc.adResult = "load_failed";
                return acc;
            }
            acc.adFile = adf;
            AdUnitFile.Meta meta = adf.meta;
            acc.adVersion = meta != null ? meta.version : null;
            // Only an explicit FALSE stops the unit; a null enabled counts as on.
            if (Boolean.FALSE.equals(adf.enabled)) {
                acc.adResult = "stopped";
                return acc;
            }
            // An unrecognised orientation falls back to any, and a missing minHeightDp to 0,
            // before the screen-fit check.
            String orient = Preconditions.isValidOrientation(adf.orientation) ? adf.orientation : "any";
            Integer minHeightDp = adf.minHeightDp;
            if (!LayoutFit.fits(minHeightDp != null ? minHeightDp.intValue() : 0, configuration.screenWidthDp,
                    configuration.screenHeightDp, orient)) {
                acc.adResult = "not_fit";
                return acc;
            }
            ArrayList fresh = AdRotation.buildCandidates(adf, System.currentTimeMillis(),
                    facts != null ? facts : AdRuntime.getConditionFacts(context), ConditionState.current());
            ArrayList items;
            // Test mode orders candidates by testKey; normal mode arranges them using the stored
            // rotation position.
            if (testMode) {
                items = AdRotation.orderForKey(adf, fresh, new Random(), "", testKey, null, acc.adsOn);
            } else {
                items = AdRotation.arrangeCandidates(adf, fresh, new Random(), "", acc.adsOn, RotateStore.getRotate(unitId));
            }
            // In test mode, an index of 1 from pickAdIndex returns early with left set and no ad.
            if (testMode && AdRotation.pickAdIndex(testKey, items) == 1) {
                acc.left = true;
                return acc;
            }
            boolean billboard = "background".equals(adf.format);   // background 格式要先把圖抓到本地
            boolean anyMiss = false;
            int size = items.size();
            // Only the first usable house candidate is returned, and AdMob entries are skipped.
            // Example in background format: for [AdMob, A with no fetchable image, B], the loop
            // skips AdMob, marks a miss on A and returns B.
            for (int i = 0; i < size; i++) {
                AdCandidate e = (AdCandidate) items.get(i);
                boolean isAdMob = e.isAdMob();
                AdUnitFile.HouseAd houseAd = e.ad;
                if (!isAdMob && houseAd != null) {
                    File file;
                    if (billboard) {
                        file = AdAssetCache.fetchAssetFile(context, houseAd.creative.imageUrl, true);
                        if (file == null) {
                            anyMiss = true;
                            continue;
                        }
                    } else {
                        file = null;
                    }
                    acc.ad = new AdSelection(houseAd, file);
                    return acc;
                }
            }
            // load_failed here means at least one house ad lacked its image; no_match means the
            // loop found no house candidate at all.
            acc.adResult = anyMiss ? "load_failed" : "no_match";
            return acc;
        } catch (Exception | Error e) {
            // A throw during selection becomes load_failed with the ad cleared, instead of
            // propagating.
            AdRuntime.logAdError(unitId + " 挑的時候出錯 ⇒ 當成載不出來", e);
            acc.ad = null;
            acc.adResult = "load_failed";
            return acc;
        }
    }

    /** 廣告等級或允許狀態變了：顯示中的不再允許就撤下重排。 */
    public final void revalidate() {
        boolean allowsLevel = AdRuntime.canShowAds();
        AdSelection showing = currentAd;
        // When nothing is on screen, the pending ad stands in as the showing one unless stopped is
        // set.
        if (showing == null) {
            if (!stopped) {
                AdLoadResult pending = pendingLoad;
                showing = pending != null ? pending.ad : null;
            } else {
                showing = null;
            }
        }
        // A disallowed ad is dropped entirely: reset bumps the round, frames are bound to null,
        // and a fresh download is scheduled.
        if (showing != null && !AdLevels.allowsLevel(AdLevels.levelOf(showing.houseAd), allowsLevel)) {
            showing.toString();
            reset();
            notifyFrames(null);
            maybeSchedule();
            return;
        }
        // A pending result computed under a different ads-on flag is stale, and maybeSchedule
        // treats that mismatch as a reason to download again. While stopped or loading, only
        // needsReload is raised.
        if (!stopped && !loading) {
            AdLoadResult pending = pendingLoad;
            if (pending != null && pending.adsOn != allowsLevel) {
                maybeSchedule();
            }
        } else if (lastOrientationFlag != allowsLevel) {
            needsReload = true;
        }
    }

    /** 沒有合用的預載結果時，排一個下載工作。 */
    public final void maybeSchedule() {
        // A frame is required because the first one supplies the Context and Configuration. A
        // second call is skipped while downloading is set, since the flag is raised before the
        // task is handed off.
        if (!active || stopped || loading || downloading) return;
        if (frames.isEmpty() || !AdRuntime.isInitialized()) return;
        AdLoadResult old = pendingLoad;
        CachingResolver nt = placement;
        int nc = AdContentManifest.getUnitCount(slotId);
        String nn = RotateStore.getRotate(slotId);
        // A download starts only when there is no prefetch, or it differs in placement, unit
        // count, rotation namespace or ads-on flag.
        if (old == null || !Objects.equals(old.selfPlacement, nt) || old.rotc != nc || !Objects.equals(old.namespace, nn)
                || old.adsOn != AdRuntime.canShowAds()) {
            downloading = true;
            // The round is read without incrementing requestCounter, so a reset or requestLoad
            // after this point leaves it behind the counter.
            int round = requestCounter;
            CachingResolver fPlacement = placement;
            Context context = frames.get(0).getContext();
            Context appCtx = context.getApplicationContext();
            Configuration cfg = context.getResources().getConfiguration();
            AdPlaybackTask task = new AdPlaybackTask(this, appCtx, cfg, fPlacement, round, 0);
            AdRuntime.executeSafely(AdRuntime.downloadExecutor, "下載工作", task);
        }
    }

    /**
     * The click event is queued before the action is opened, so it is recorded even if opening
     * fails; ads without an action ignore clicks.
     */
    public final void handleClick(View v) {
        AdSelection ad = currentAd;
        if (ad != null && AdUnitFile.hasAction(ad.houseAd)) {
            PendingEventQueue.addEvent(buildEvent("click", ad));
            try {
                AdRuntime.openAdMenuAction(v.getContext(), ad.houseAd.action, ad.webTitle());
            } catch (Exception | Error e) {
                AdRuntime.logAdError(slotId + " " + ad + " 點了打不開", e);
            }
        }
    }

    /**
     * Bumps requestCounter and clears the selection and render state. It leaves frames, polling,
     * active and downloading as they are, so a running prefetch keeps its flag.
     */
    public final void reset() {
        requestCounter++;
        pendingLoad = null;
        loading = false;
        stopped = false;
        needsReload = false;
        currentAd = null;
        adFile = null;
        lastIndex = -1;
        visibilityTimer.reset();
        RenderState state = renderState;
        state.sinceMs = -1L;
        state.ready = false;
        state.rendered = false;
    }

    /**
     * A frame with zero width or height is measured through its parent when the parent is a View,
     * so a collapsed frame inside a visible row still counts.
     */
    public final boolean isAnyFrameVisible() {
        for (AdNativeFrame f : frames) {
            View v = f.getWidth() > 0 && f.getHeight() > 0 ? f : (f.getParent() instanceof View ? (View) f.getParent() : f);
            if (Refreshable.getVisibleFraction(v) > 0f) return true;
        }
        return false;
    }

    /**
     * Iterates over a copy so bindAd may attach or detach frames without breaking the loop.
     */
    public final void notifyFrames(AdSelection ad) {
        for (AdNativeFrame f : new ArrayList<>(frames)) f.bindAd(ad);
    }

    /**
     * Adding the same frame twice is ignored. The frame shows the current ad, or the pending one
     * unless stopped, and then polling and prefetch are re-evaluated.
     */
    public final void attachFrame(AdNativeFrame frame) {
        if (!frames.contains(frame)) frames.add(frame);
        frame.bindAd(currentAd != null ? currentAd : (pendingLoad != null && !stopped ? pendingLoad.ad : null));
        updateVisibility();
        maybeSchedule();
    }

    /**
     * Callers must pass a non-null ad; the event carries the house ad id, the unit version and the
     * level.
     */
    public final AdEvent buildEvent(String type, AdSelection ad) {
        return AdEvent.of(type, slotId, System.currentTimeMillis()).source("house", ad.houseAd.id).version(adVersion)
                .level(AdLevels.levelOf(ad.houseAd));
    }

    /**
     * Only a change takes effect. Deactivating resets the slot and clears frames if an ad was
     * shown or pending; reactivating starts no load by itself.
     */
    public final void setActive(boolean v) {
        if (active != v) {
            active = v;
            if (!v) {
                boolean hadAd = (currentAd != null) || (pendingLoad != null && pendingLoad.ad != null);
                reset();
                if (hadAd) notifyFrames(null);
            }
        }
    }

    /** 廣告第一次真的可見時記 render 事件（每張只記一次）。 */
    public final void tryRender() {
        // Requires an allowed level and an active slot. rendered stays true until reset, so each
        // selection logs at most one render event.
        AdSelection ad = currentAd;
        if (ad != null && AdLevels.allowsLevel(AdLevels.levelOf(ad.houseAd), AdRuntime.canShowAds()) && active) {
            RenderState state = renderState;
            if (!state.rendered) {
                boolean visible = isAnyFrameVisible();
                if (!state.rendered && visible) {
                    state.rendered = true;
                    PendingEventQueue.addEvent(buildEvent("render", ad));
                }
            }
        }
    }

    /** force=true 時沿用顯示中那張的 id 重撈，且不記 request 事件。 */
    public final void requestLoad(boolean force) {
        // Only one request runs at a time, and none without a frame, since the first frame
        // supplies the context.
        if (loading || frames.isEmpty()) return;
        loading = true;
        needsReload = false;
        int round = ++requestCounter;
        if (!force) PendingEventQueue.addEvent(AdEvent.of("request", slotId, System.currentTimeMillis()));
        // pin is the showing ad's id only for a forced reload. A normal load passes the prefetch
        // as pre, unless stopped, and pendingLoad is dropped either way.
        final String pin = force && currentAd != null ? currentAd.houseAd.id : null;
        CachingResolver p = placement;
        AdLoadResult pre = !force && !stopped ? pendingLoad : null;
        pendingLoad = null;
        Context context = frames.get(0).getContext();
        Context appCtx = context.getApplicationContext();
        Configuration cfg = context.getResources().getConfiguration();
        AdLoadTask task = new AdLoadTask(this, pre, p, appCtx, cfg, force, pin, round);
        AdRuntime.executeSafely(AdRuntime.downloadExecutor, "下載工作", task);
    }

    /** 有列掛在可見視窗上就開始輪詢，否則停止並結算計時。 */
    public final void updateVisibility() {
        boolean visible = false;
        int size = frames.size();
        for (int i = 0; i < size; i++) {
            View view = frames.get(i);
            if (view.isAttachedToWindow() && view.getWindowVisibility() == View.VISIBLE) {
                visible = true;
                break;
            }
        }
        // Starting to poll records the start time and posts pollTask at once; calling again while
        // already polling does nothing.
        if (visible && !polling) {
            polling = true;
            visibleSinceMs = SystemClock.elapsedRealtime();
            mainHandler.post(pollTask);
            return;
        }
        // On stopping, a pending visibility end pauses the timer at now if it is armed and not yet
        // paused, and render state is updated at now with 0.0f.
        if (!visible && polling) {
            polling = false;
            mainHandler.removeCallbacks(pollTask);
            long nowMs = SystemClock.elapsedRealtime();
            if (visibilityPendingEnd) {
                visibilityPendingEnd = false;
                VisibilityTimer timer = visibilityTimer;
                if (timer.armed && timer.pausedAt < 0L) {
                    timer.pausedAt = nowMs;
                }
            }
            renderState.update(nowMs, 0.0f);
        }
    }
}
