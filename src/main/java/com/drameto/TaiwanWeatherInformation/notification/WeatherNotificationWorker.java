/*
 * Posts the status-bar weather notification for one town as a WorkManager job. doWork stores a
 * location-age label in status and returns early when shouldSkip says the feature is off. It then
 * picks a town id (input "town_id", else the current town), calls loadTownWeather and waits up to
 * 25 seconds on a CountDownLatch. loadTownWeather gives fresh cached data to a
 * WeatherFetchCallback that holds the latch, or queues the callback in
 * ForecastManager.pendingCallbacks and starts loadNow unless that key is already loading.
 * useCachedTown is the fallback on timeout or unknown town.
 */
package com.drameto.TaiwanWeatherInformation.notification;

import BriveVo.Analytics;
import BriveVo.AppUtil;
import BriveVo.CacheEntry;
import BriveVo.EewDataManager;
import BriveVo.EewHistoryRepository;
import BriveVo.ForecastManager;
import BriveVo.LocationAgeLabel;
import BriveVo.TaggedHelper;
import BriveVo.TownPreferences;
import BriveVo.TownInfoRepository;
import BriveVo.TownLocationStore;
import BriveVo.WeatherFetchCallback;
import BriveVo.WeatherNotificationManager;
import BriveVo.WeatherNotificationTask;
import BriveVo.StatusLabel;
import BriveVo.NewsFilter;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.town.TownNowItem;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class WeatherNotificationWorker extends Worker {

    public final Context context;
    /**
     * Used by doWork to find the current town when the input carries no town id.
     */
    public final TownPreferences townStore;

    /**
     * 目前定位資料的年齡標籤，於 doWork() 開始時計算並附在通知上。
     */
    public StatusLabel status;

    public WeatherNotificationWorker(Context context, WorkerParameters params) {
        super(context, params);
        this.context = context;
        this.townStore = TownPreferences.getInstance(context);
    }

    @Override
    public final Result doWork() {
        // 功能關閉時略過整個工作
        if (WeatherNotificationManager.disableStatusBarWeather(context)) {
            // Result.success() rather than failure, so WorkManager does not retry while the
            // feature is off.
            return Result.success();
        }

        // 依最後定位時間計算年齡標籤；讀取失敗時使用 EMPTY（通知不帶年齡註記）
        StatusLabel ageLabel;
        try {
            TownPreferences holder = TownPreferences.getInstance(context);
            boolean autoLocate = holder.resolveAutoMode();
            long lastUpdate = ((TownLocationStore) ((TaggedHelper) holder.secondary).obj2).loadLongValue();
            long ageMs = 0L;
            // A stored time of 0 or less means never located; Long.MAX_VALUE makes it the oldest
            // possible age.
            if (lastUpdate <= 0L) {
                // 從未定位過
                ageMs = Long.MAX_VALUE;
            } else {
                long elapsed = System.currentTimeMillis() - lastUpdate;
                // If the clock went back (e.g. lastUpdate 1000, now 900, elapsed -100), ageMs
                // stays 0 and the location counts as just updated.
                if (elapsed >= 0L) {
                    ageMs = elapsed;
                }
            }
            ageLabel = LocationAgeLabel.buildLabel(ageMs, autoLocate);
        } catch (Exception | Error e) {
            ageLabel = LocationAgeLabel.EMPTY;
        }
        // Set before any posting path runs, since postNotification passes status into the
        // notification task.
        status = ageLabel;

        String input = getInputData().getString("town_id");
        boolean skip = shouldSkip(context, input);
        if (skip) {
            // When not stopped, a notification left from an earlier run is cancelled so it does
            // not linger while the feature is off.
            if (!isStopped()) clearState(context);
            return Result.success();
        }

        // 非同步取得資料，用 CountDownLatch 最多等待 25 秒
        CountDownLatch latch = new CountDownLatch(1);
        // An empty string counts the same as no id.
        boolean isTownIdFromInput = (input != null && !input.isEmpty());
        if (isTownIdFromInput) {
            // 使用輸入資料帶入的小鎮 ID
            loadTownWeather(input, latch);
        } else {
            // 未帶入小鎮 ID：改用 townStore 的目前位置小鎮
            TownInfo currentTown = townStore.getCurrentTown();
            if (currentTown != null) {
                String fallbackId = currentTown.townId;
                if (fallbackId != null) {
                    loadTownWeather(fallbackId, latch);
                } else {
                    // 無法取得有效小鎮 ID：countDown 避免 worker 等到 25 秒 timeout 才返回
                    latch.countDown();
                }
            } else {
                // With no current town the latch opens at once, so await returns true and the
                // cache fallback below is not used.
                latch.countDown();
            }
        }

        try {
            // await returns false only on timeout; the input id is passed as is, so when the id
            // came from the current town useCachedTown gets null or empty and records a miss.
            boolean customHandle = latch.await(25L, TimeUnit.SECONDS);
            if (!customHandle) {
                // 逾時：改用快取資料
                useCachedTown(input);
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag; the job still reports success.
            Thread.currentThread().interrupt();
        }

        return Result.success();
    }

    /**
     * 取得小鎮資訊後，透過 {@link ForecastManager} 取得目前天氣：
     * 快取新鮮直接交給 {@link WeatherFetchCallback}；否則登記 callback，
     * 同一鍵沒有進行中的載入時才開始載入。callback 完成後 countDown，
     * 由 doWork 的 {@link CountDownLatch#await} 等待。
     */
    public final void loadTownWeather(String latestTownId, CountDownLatch latch) {
        // Every early return must count the latch down itself, or doWork waits the full 25
        // seconds.
        if (latestTownId == null || latestTownId.isEmpty()) {
            latch.countDown();
            return;
        }

        TownInfoRepository townRepo = TownInfoRepository.getInstance(context);
        TownInfo townInfo = townRepo.getTownInfo(latestTownId);

        // 如果沒正確取得城市資訊
        if (townInfo == null) {
            // useCachedTown runs synchronously, so any cached notification is posted before the
            // latch opens.
            useCachedTown(latestTownId);
            latch.countDown();
            return;
        }

        ForecastManager fm = ForecastManager.getInstance(context);
        AtomicBoolean donePosting = new AtomicBoolean(false);
        WeatherFetchCallback callback = new WeatherFetchCallback(this, donePosting, townInfo, latch, latestTownId);
        ConcurrentHashMap cache = (ConcurrentHashMap) fm.responseCache;
        String key = ForecastManager.cacheKey(1, latestTownId);

        CacheEntry entry;
        TownNowItem cachedItem;
        // A fresh flag with no entry in responseCache still gives null and falls through to
        // loading.
        if (fm.isFresh(1, latestTownId)
                && (entry = (CacheEntry) cache.get(ForecastManager.cacheKey(1, latestTownId))) != null) {
            cachedItem = (TownNowItem) entry.value;
        } else {
            cachedItem = null;
        }
        if (cachedItem != null) {
            // No countDown here; the latch is left to the callback, which was constructed with it.
            callback.onSuccess(cachedItem);
            return;
        }

        // Waiting callbacks are kept per town, as ForecastManager.notifyCallbacks hands results out.
        ((List) ((ConcurrentHashMap) fm.pendingCallbacks).computeIfAbsent(latestTownId, k -> new CopyOnWriteArrayList())).add(callback);
        // 同一鍵已在載入中：等待它的回應
        if (Boolean.TRUE.equals(((ConcurrentHashMap) fm.loadingFlags).get(key))) {
            // The callback is already queued, so the running load's result for this town reaches
            // it.
            return;
        }

        CacheEntry freshEntry;
        TownNowItem freshItem;
        // Checked again after queuing: if the cache became fresh in between, notifyCallbacks
        // serves every queued callback for this town, including this one, without a new load.
        if (fm.isFresh(1, latestTownId)
                && (freshEntry = (CacheEntry) cache.get(ForecastManager.cacheKey(1, latestTownId))) != null) {
            freshItem = (TownNowItem) freshEntry.value;
        } else {
            freshItem = null;
        }
        if (freshItem != null) {
            fm.notifyCallbacks(latestTownId, freshItem, null);
            return;
        }
        fm.loadNow(latestTownId, true);
    }

    /**
     * API 失敗 fallback：從 ForecastManager 記憶體快取取值發通知；
     * 快取沒有資料時記錄一次未命中。
     *
     * @param latestTownId 小鎮 ID（可能 null）
     */
    public final void useCachedTown(String latestTownId) {
        try {
            // Checked again here because the setting or channel can change during the wait before
            // this runs.
            if (!EewHistoryRepository.getInstance().isPerformanceEnabled()) return;
            if (NewsFilter.checkChannel(context)) return;

            TownNowItem nowItem = null;
            if (latestTownId != null && !latestTownId.isEmpty()) {
                // Read directly from responseCache without isFresh, so stale data is still posted
                // as a fallback.
                CacheEntry entry = (CacheEntry) ((ConcurrentHashMap) ForecastManager.getInstance(context).responseCache)
                        .get(ForecastManager.cacheKey(1, latestTownId));
                if (entry != null) {
                    nowItem = (TownNowItem) entry.value;
                }
            }
            if (nowItem != null) {
                CacheEntry entry = (CacheEntry) ((ConcurrentHashMap) ForecastManager.getInstance(context).responseCache)
                        .get(ForecastManager.cacheKey(1, latestTownId));
                long timestamp = entry != null ? entry.timestamp : 0L;
                if (timestamp > 0L) {
                    System.currentTimeMillis();
                }
                postNotification(nowItem);
                return;
            }

            // Reached for a null or empty id as well as for a cache without that key.
            recordMiss(context);
        } catch (Exception | Error e) {
            // 快取讀取失敗時不發通知
        }
    }

    // ── Shared notification posting ───────────────────────────────────────────
    /**
     * Posts the given item as a status bar notification.
     *
     * <p>Does nothing when the worker has been stopped ({@link Worker#isStopped()}).</p>
     */
    public final void postNotification(TownNowItem nowItem) {
        if (isStopped()) return;

        Objects.toString(nowItem);
        if (nowItem == null) return;
        nowItem.getTownName();

        try {
            int level = 0; // AnalyticsParams.defaultLevel: a decompiled class-init read; the value is unused
            // runSafely receives the label string along with the task; status may be
            // LocationAgeLabel.EMPTY when the age could not be read.
            AppUtil.runSafely(new WeatherNotificationTask(context, nowItem, status, 0),
                    "WeatherNotificationBuilder.postWeatherNotification");
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * The same guard as useCachedTown: nothing is posted while the status-bar weather setting is
     * off or its notification channel is blocked.
     */
    public static boolean shouldSkip(Context context, String townId) {
        return !EewHistoryRepository.getInstance().isPerformanceEnabled() || NewsFilter.checkChannel(context);
    }

    /** Removes the weather notification (id 1111) that an earlier run posted. */
    public static void clearState(Context context) {
        EewDataManager.cancelNotification(context, 1111);
    }

    /** Records that the cache had no item to post after the API failed. */
    public static void recordMiss(Context context) {
        // Logged with a null Bundle, so the event carries no parameters.
        Analytics.logEvent("weather_notification_cache_miss", (android.os.Bundle) null);
    }
}
