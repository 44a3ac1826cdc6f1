/*
 * Keeps one manager per placement, created by getInstance and kept in a static map. request marks
 * the round and starts a background AdLoadTask2. loadNext takes candidates from queue into the
 * current slot and, when the current is AdMob, into a house backup slot. onSlotReady and
 * onLoadFailed react to load outcomes by reporting a fill, promoting the backup or loading the
 * next candidate. show and skip either display or abandon the ready slot, and reset then clears
 * requested, filled, failReason, both slots, queue and unitFile.
 */
package com.drameto.ads;

import BriveVo.AdAssetCache;
import BriveVo.AdLoadCallback3;
import BriveVo.AdLoadTask2;
import BriveVo.ActionDispatcher;
import BriveVo.AdRuntime;
import BriveVo.BaseActivity2;
import BriveVo.CachingResolver;
import BriveVo.InterstitialHolder;
import BriveVo.CacheInitializer;
import BriveVo.MessageUtils;
import BriveVo.PendingEventQueue;
import BriveVo.TaskQueue;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

/**
 * 管理單一佔位（placement）的廣告狀態。
 *
 * <p>持有「現在 / 備援」兩個廣告槽（{@link InterstitialHolder}）。
 *
 * <ul>
 *   <li>{@code request()}：開背景載入候選（之後由 {@code loadNext()} 逐一載入）。</li>
 *   <li>{@code show()}：有準備好的廣告就顯示。</li>
 *   <li>{@code skip()}：放棄顯示 → 報 skip、清槽。</li>
 * </ul>
 *
 * <p>{@code show()} 與 {@code skip()} 最後都會呼叫 {@link #reset()}，讓 {@code requested} 回到 {@code false}。
 */
public final class AdManager {

    /**
     * Handler tied to the main looper, created once when the class loads and shared by all
     * managers.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    // ---- 狀態機 ----

    public final String placement;

    /**
     * Built with this manager; show and loadNext cast its value field back to AdManager and use
     * that as the manager for callbacks and cap keys.
     */
    public final TaskQueue loader;
    // 廣告單元版號
    public Integer adVersion;
    public boolean requested;   // 本回合是否已 request、尚未 show 或 skip
    public boolean filled;      // 本回合是否已至少填上一則廣告

    public int requestCounter; // 遞增計數器，交給背景 task 用來辨認過期的請求
    // 無填充原因（例如 load_failed）；null 時報 not_ready
    // 只影響 fill 事件的 no_fill_reason，不影響 skip 事件
    public String failReason;
    // 同一時間最多兩則廣告在載入／待命：一則現在要顯示（current），一則備援(backup)。
    // AdMob 永遠不會成為備援，永遠單獨作為現在廣告。
    public InterstitialHolder currentSlot;
    /**
     * Holds only house candidates, and loadNext fills it only when the current slot is an AdMob
     * candidate.
     */
    public InterstitialHolder backupSlot;
    public volatile String loadingId = "";
    /**
     * Candidates still waiting to load, taken from the front by loadNext and emptied by reset.
     */
    public final ArrayList<AdCandidate> queue = new ArrayList<AdCandidate>();
    // 本回合所屬的 AdUnitFile；show 時 cap 檢查要用
    public AdUnitFile unitFile;


    /**
     * The loader is bound to this instance at construction, so every slot loaded through it
     * reports back to this manager.
     */
    public AdManager(String placement) {
        this.placement = placement;
        loader = new TaskQueue(2, this);
    }

    /**
     * Keyed by placement; getInstance reads and writes it under the class lock.
     */
    public static final HashMap<String, AdManager> cache = new HashMap<String, AdManager>();

    /**
     * Synchronized on the class so concurrent callers get one manager per placement, and
     * AdContentManifest.addUnit runs only when a new manager is created.
     */
    public static synchronized AdManager getInstance(String placement) {
        AdManager m = cache.get(placement);
        if (m == null) { m = new AdManager(placement); cache.put(placement, m); AdContentManifest.addUnit(placement); }
        return m;
    }

    /** 幫這個佔位抓／確保圖片資產在本機（全頁廣告用）。 */
    public static void ensureAssets(Context context, String placement) {
        // Only units whose format is exactly "fullpage" get assets fetched; a null unit returns
        // quietly.
        try {
            AdUnitFile unit = CacheInitializer.getAdUnit(placement);
            if (unit == null || !"fullpage".equals(unit.format)) return;
            downloadAssets(context, unit);
        } catch (Exception | Error t) { AdRuntime.logAdError("ensureAssets: 例外", t); }
    }

    // 抓全頁廣告所用素材的本機快取
    public static void downloadAssets(Context context, AdUnitFile unit) {
        try {
        List<AdUnitFile.HouseAd> houseAds = unit.houseAds;
        // A unit with no house ad list has nothing to fetch.
        if (houseAds == null) return;
        for (AdUnitFile.HouseAd ad : houseAds) {
            // Ads with no creative are skipped, and the other ads are still processed.
            AdUnitFile.Creative c = ad.creative; if (c == null) continue;
            List<String> assets = c.assets;
            if (assets != null) {
                for (String asset : assets) {
                    // Checked before each asset; when updates stop being allowed, only the rest of
                    // this ad's assets are skipped, and the next ad checks again.
                    if (!AdRuntime.isContentUpdateAllowed()) break;
                    AdAssetCache.fetchAssetFile(context, asset, false);
                }
            }
        }
        } catch (Exception | Error t) { AdRuntime.logAdError("downloadAssets: 例外", t); }
    }

    public static boolean isAdSameAs(AdCandidate a, AdCandidate b) {
        // AdMob 候選用標籤字串比對；house 候選用廣告 id 比對
        if (a.isAdMob() || b.isAdMob()) return a.isAdMob() && b.isAdMob() &&
                String.valueOf(a.label).equals(b.label);
        AdUnitFile.HouseAd ha = a.ad, hb = b.ad;
        // A house candidate without an ad never matches anything.
        return ha != null && hb != null && ha.id.equals(hb.id);
    }

    // ---- 槽上的動作 ----

    /** 對「現在」廣告執行顯示（全頁經 FullPageActivity）。內容沒準備好回傳 false。 */
    public final boolean show(BaseActivity2 activity) {
        // Outside a round nothing is reported and no state changes.
        if (!requested) return false;
        InterstitialHolder slot = readySlot();
        // With no ready slot, a skip with not_ready is reported only if a current slot exists;
        // reset may then also add a no-fill fill event.
        if (slot == null) { if (currentSlot != null) reportSkip(currentSlot, "not_ready"); reset(); return false; }
        AdUnitFile.HouseAd ha = slot.adListener.ad;
        // A slot without a house ad counts as level "ad". The adFree argument here is
        // AdRuntime.canShowAds().
        if (!AdLevels.allowsLevel(ha != null ? AdLevels.levelOf(ha) : "ad", AdRuntime.canShowAds())) {
            // 此等級的廣告不能給此用戶顯示 → 報 skipped（ad_free）
            Objects.toString(slot.adListener);
            // The backup is promoted before the skip is reported so the reported slot is the
            // current one. The AdMob current it replaces is destroyed first, because
            // promotePending does not destroy it.
            if (slot == backupSlot) {
                if (currentSlot != null) currentSlot.destroy();
                promotePending();
            }
            reportSkip(slot, "ad_free"); reset(); return false;
        }
        // promotePending reports a fill for the backup here, because readySlot only returns a
        // backup that is loaded.
        if (slot == backupSlot) {
            // 要顯示的是備援 → 放掉現在槽、把備援升上來
            Objects.toString(slot.adListener);
            if (currentSlot != null) currentSlot.destroy();
            promotePending();
        }
        // Dropping the reference keeps reset's clearSlots from destroying the slot being shown;
        // any other backup is still destroyed.
        currentSlot = null;
        boolean shown = false;

        AdManager am = (AdManager) loader.value;
        if (slot.adListener.isAdMob()) {
            InterstitialAd ad = slot.interstitialAd;
            String adUnitId = slot.adListener.label;
            if (ad != null) {
                // A one-element array that is handed to the callback as a mutable holder.
                long[] shownAt = new long[]{0};
                AdUnitFile u = am.unitFile;
                AdUnitFile.LevelCaps cap;
                // With a unit the unit's levelCaps are used as they are; without one only the "ad"
                // level gets a cap: 21600 s = 6 × 3600 s, one show.
                if (u != null) {
                    cap = u.levelCaps;
                } else {
                    // 沒有設定時的預設：每 6 小時 1 次
                    AdUnitFile.LevelCap adCap = new AdUnitFile.LevelCap();
                    adCap.count = 1;
                    adCap.periodSec = 21600L;
                    cap = new AdUnitFile.LevelCaps();
                    cap.ad = adCap;
                }
                // A null unitFile is passed through, so the key then depends on the placement
                // alone.
                String key = LevelCapStore.groupKey(am.unitFile, am.placement);
                ad.setFullScreenContentCallback(new AdShowCallback(am, shownAt, key, cap, adUnitId));
                ad.setOnPaidEventListener(new ActionDispatcher(am, 0, adUnitId));
                // shown becomes true only when show returns without throwing; a null
                // InterstitialAd leaves it false.
                try { ad.show(activity); shown = true; }
                catch (Exception | Error t) { AdRuntime.logAdError("AdMob 插頁 show 例外", t); }
            }
        } else {
            AdUnitFile.HouseAd ha2 = slot.adListener.ad;
            // The house path needs the ad, a WebView and a Context; if any is missing nothing
            // opens and show returns false.
            if (ha2 != null && slot.webView != null && slot.context != null) {
                AdViewHolder holder = new AdViewHolder(am.placement, am.adVersion,
                        LevelCapStore.groupKey(am.unitFile, am.placement),
                        am.unitFile != null ? am.unitFile.levelCaps : null,
                        ha2, slot.webView, slot.context);
                // From here the WebView is reached only through the holder, so cleanup of the slot
                // no longer covers it.
                slot.webView = null; slot.context = null; // 所有權移交給 FullPageActivity
                // The random token is the only link between this call and the started activity;
                // the map is guarded by locking on itself.
                String token = UUID.randomUUID().toString();
                synchronized (FullPageActivity.pendingTokens) {
                    FullPageActivity.pendingTokens.put(token, holder);
                }
                try {
                    activity.startActivity(new Intent(activity, FullPageActivity.class).putExtra(
                            "kny_ads_fullpage_token", token));
                    shown = true;
                } catch (Exception | Error t) {
                    AdRuntime.logAdError("全頁開不起來", t);
                    synchronized (FullPageActivity.pendingTokens) {
                        FullPageActivity.pendingTokens.remove(token);
                    }
                    try { holder.webView.destroy(); }
                    catch (Exception | Error t2) { AdRuntime.logAdError("全頁開不起來，放掉 WebView 時出錯（放掉就好）", t2); }
                }
            }
        }
        // Runs for every outcome, including a failed show, so the round always ends here.
        reset();
        return shown;
    }

    // 從 queue 取下一則候選放進現在槽並開始載入。queue 空了：備援已載入或載入中就升上來，
    // 否則記 load_failed。
    public final void loadNext(Context context) {
        // An empty queue ends the chain. A backup that is loaded or marked ready becomes current.
        // Otherwise currentSlot is null and failReason is set, so reset will report load_failed.
        if (queue.isEmpty()) {
            if (backupSlot != null && (backupSlot.loaded || backupSlot.ready)) {
                promotePending();
            } else { currentSlot = null; failReason = "load_failed"; }
            return;
        }

        // Candidates are taken in queue order, from the front.
        AdCandidate adListener = queue.remove(0);
        InterstitialHolder slot = new InterstitialHolder(adListener);
        currentSlot = slot;

        if (adListener.isAdMob()) {
            // 從剩下的候選挑第一則 house 填到備援(backup)。AdMob 永遠不作為備援。
            InterstitialHolder backup = null;
            // Removing inside the loop does not skip elements because the loop breaks right after
            // the removal.
            for (int i = 0; i < queue.size(); i++) {
                AdCandidate c = queue.get(i);
                if (!c.isAdMob()) { backup = new InterstitialHolder(queue.remove(i)); break; }
            }
            backupSlot = backup;
            // The backup starts loading before the AdMob request, so it can win if AdMob is slow
            // or fails.
            if (backupSlot != null) loader.loadHouseAd(context, backupSlot);

            AdManager am = (AdManager) loader.value;
            String adUnitId = slot.adListener.label;
            // A missing or empty unit id is handled like a load failure, which promotes the backup
            // or moves on to the next candidate.
            if (adUnitId == null || adUnitId.isEmpty()) { am.onLoadFailed(context, slot); return; }
            try {
                // Loads with the application context, while the slot keeps the passed context for
                // the callback.
                InterstitialAd.load(context.getApplicationContext(), adUnitId,
                        new AdRequest.Builder().build(), new AdLoadCallback3(am, adUnitId,
                        slot, context));
            } catch (Exception | Error t) {
                AdRuntime.logAdError("AdMob 插頁例外", t);
                am.onLoadFailed(context, slot);
            }
        } else {
            // A house current has no backup, so only this slot loads.
            loader.loadHouseAd(context, slot);
        }
    }

    // 結束本回合：請求了卻沒填上就報無填充，再清掉所有狀態
    public final void reset() {
        if (requested && !filled) {
            // Example: the queue ran out with no backup, so currentSlot is null and failReason is
            // load_failed, which is reported as load_failed. Any current slot, or a null
            // failReason, gives not_ready.
            String reason = (currentSlot != null || failReason == null) ? "not_ready" : failReason;
            PendingEventQueue.addEvent(
                    AdEvent.of("fill", placement, System.currentTimeMillis())
                            .source("none", null).version(adVersion).noFillReason(reason));
        }
        // Incrementing makes any requestId handed out by an earlier request differ from the
        // counter.
        requested = filled = false; failReason = null; requestCounter++;
        clearSlots(); queue.clear(); unitFile = null;
    }

    // 槽載入失敗：備援失敗就丟掉；現在槽失敗就升備援，沒備援則載下一則
    public final void onLoadFailed(Context context, InterstitialHolder slot) {
        // The failed slot is destroyed before anything else in every case.
        Objects.toString(slot.adListener);
        slot.destroy();
        InterstitialHolder backup = backupSlot;
        // A failed backup is simply dropped; the current slot keeps loading.
        if (slot == backup) {
            backupSlot = null;
            return;
        }
        // A slot that is neither current nor backup, such as one from an earlier round, is
        // ignored.
        if (slot != currentSlot) return;
        currentSlot = null;
        // The backup is promoted even if it is still loading; it will report its fill when
        // onSlotReady sees it as current.
        if (backup != null) {
            promotePending();
            return;
        }
        // Otherwise the next candidate is tried, so failures walk through the queue until one
        // loads or it runs empty.
        loadNext(context);
    }

    // 槽載入完成：現在槽 → 報填充；備援載好而現在槽已不在載入 → 升備援
    public final void onSlotReady(InterstitialHolder slot) {
        // loaded, not ready, is the flag readySlot checks for display.
        slot.ready = false;
        slot.loaded = true;
        InterstitialHolder cur = currentSlot;
        if (slot == cur) {
            Objects.toString(slot.adListener);
            reportFill(slot);
            return;
        }
        // A backup that finishes while the current slot has neither flag set takes over as
        // current. Example: an AdMob current still loading loses to a house backup that has
        // already loaded.
        if (slot == backupSlot && cur != null && !cur.ready && !cur.loaded) {
            promotePending();
        }
    }

    // ---- request / show / skip ----

    /** request()：開背景載入候選。 */
    public final void request(BaseActivity2 activity, CachingResolver resolver) {
        // Calls before the runtime is initialized are ignored entirely.
        if (!AdRuntime.isInitialized()) return;

        if (!requested) {   // 每回合只報一次 request 事件
            requested = true; filled = false; failReason = null;
            PendingEventQueue.addEvent(AdEvent.of("request", placement, System.currentTimeMillis()));
        }
        // Every call starts a new background load with a fresh id, even within the same round;
        // example: a counter of 5 gives this call id 6.
        final int requestId = ++requestCounter;
        Context appContext = activity.getApplicationContext();
        // Configuration and contexts are read on the calling thread and passed to the background
        // task.
        Configuration cfg = activity.getResources().getConfiguration();
        AdRuntime.runInBackground(
                new AdLoadTask2(this, cfg, resolver, appContext, requestId, activity));
    }

    public final void skip(String reason) {
        // Outside a round nothing is reported.
        if (!requested) return;
        InterstitialHolder slot = readySlot();
        // A skip event is only sent for a ready slot; without one, reset may still report a
        // no-fill.
        if (slot != null) {
            if (slot == backupSlot) {
                // 準備好的是備援 → 放掉現在槽、把備援升上來再報跳過
                if (currentSlot != null) currentSlot.destroy();
                promotePending();
            }
            reportSkip(slot, reason);
        }
        reset();
    }

    /**
     * Moves the backup into the current slot and leaves the backup empty. The old current is not
     * destroyed here, so show and skip destroy it first.
     */
    public final void promotePending() {
        InterstitialHolder s = backupSlot; backupSlot = null; currentSlot = s;
        // An unloaded backup reports its fill later through onSlotReady once it is current.
        if (s != null && s.loaded) reportFill(s);
    }

    /** 記下本次填上的廣告供輪播使用，並在本回合第一次填上時報 fill 事件。 */
    public final void reportFill(InterstitialHolder slot) {
        AdCandidate adListener = slot.adListener;
        AdUnitFile u = unitFile;
        // 輪播鍵：AdMob 為「a:<label>」
        String signal = adListener.isAdMob() ? MessageUtils.concat("a:", adListener.label) : RotateStore.hostKey(adListener.ad.id);
        AdManager am = this;
        RotateStore.setRotate(am.placement, u,
                signal);

        // Only the first fill of a round sends an event, so a promoted backup after an earlier
        // fill sends none.
        if (filled) return;
        filled = true;
        // AdMob fills are reported with the label as the id and level "ad"; house fills use the ad
        // id and its level.
        PendingEventQueue.addEvent(AdEvent.of("fill", am.placement, System.currentTimeMillis())
                .source(adListener.isAdMob() ? "admob" : "house",
                        adListener.isAdMob() ? adListener.label : adListener.ad.id)
                .version(am.adVersion)
                .level(adListener.ad != null ? AdLevels.levelOf(adListener.ad) : "ad"));
    }

    // 報 skip 事件
    public final void reportSkip(InterstitialHolder slot, String reason) {
        // The source, id and level are derived the same way as in reportFill, plus the given skip
        // reason.
        AdCandidate adListener = slot.adListener;
        AdEvent ev = AdEvent.of("skip", placement, System.currentTimeMillis());
        PendingEventQueue.addEvent(
                ev.source(adListener.isAdMob() ? "admob" : "house",
                        adListener.isAdMob() ? adListener.label : adListener.ad.id)
                        .version(adVersion)
                        .level(adListener.ad != null
                                ? AdLevels.levelOf(adListener.ad) : "ad")
                        .skipReason(reason)
        );
    }

    /** 可顯示的槽：現在槽已載入就用它；現在槽是 AdMob 且備援已載入就用備援；否則 null。 */
    public final InterstitialHolder readySlot() {
        // A backup is only considered when the current slot is AdMob. A house current that is not
        // loaded gives null even if a backup exists.
        InterstitialHolder cur = currentSlot;
        if (cur != null && cur.loaded) return cur;
        InterstitialHolder b = backupSlot;
        if (cur != null && cur.adListener.isAdMob() && b != null && b.loaded) return b;
        return null;
    }

    /**
     * Destroys both slots and then clears the references; reset relies on this to release
     * everything from the round.
     */
    public final void clearSlots() {
        if (currentSlot != null) currentSlot.destroy();
        if (backupSlot != null) backupSlot.destroy();
        currentSlot = null;
        backupSlot = null;
    }
}
