/*
 * publishValue checks incoming data with ForecastDataChecker. Good data becomes the in-memory
 * value, is reported as a success and, when a latest value is given, is written to
 * WeatherDataCache. Rejected data falls through to fetchFromStore. fetchFromStore prefers the
 * in-memory value as a stale result and otherwise reads the persistent cache on its executor, with
 * an ActionDispatcher carrying the fallback error. Once a publish succeeds, the loading flag keeps
 * notifyNoCache and notifyError from replacing good data with an error.
 */
package BriveVo;

import android.content.Context;

import com.drameto.TaiwanWeatherInformation.common.store.WeatherDataCache;

import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Loads a cached value, keeps the last good one in memory, and reports each outcome to the
 * listener as a ForecastResult.
 */
public final class CachedFetcher {
    public final Context appContext;
    public final String cacheKey;
    public final Type valueType;
    public final BooleanHolder listener;
    public final Transformer3 transformer;

    /**
     * Last value accepted by publishValue; volatile so that threads reading it, such as a cache
     * callback, see the latest write.
     */
    public volatile Object cachedValue;

    public final AtomicBoolean loading = new AtomicBoolean(false);
    public final AtomicBoolean loaded = new AtomicBoolean(false);

    public volatile long cachedTime = 0L;

    public CachedFetcher(Context context, String cacheKey, Type valueType, BooleanHolder listener, Transformer3 transformer) {
        // Keeps the application context rather than the caller's; a null context leaves cache
        // reads and writes turned off.
        this.appContext = context != null ? context.getApplicationContext() : null;
        this.cacheKey = cacheKey;
        this.valueType = valueType;
        this.listener = listener;
        this.transformer = transformer;
    }

    public final void publishValue(Object cachedTimeRaw, Object latest) {
        // 清理後再判定是否可用
        ForecastDataChecker.removeInvalidItems(cachedTimeRaw);
        ForecastDataChecker.removeInvalidItems(latest);
        // Validates latest when present, else cachedTimeRaw; a non-null string is the reason for
        // rejecting the data and sends this call into the fallback path.
        String cachedTimeReasonIfInvalid = ForecastDataChecker.checkSafely(latest != null ? latest : cachedTimeRaw);
        if (cachedTimeReasonIfInvalid != null) {
            Exception e = new IllegalStateException(cachedTimeReasonIfInvalid);
            AppUtil.reportSafely("天氣資料不合格，當成這次抓失敗 key=".concat(cacheKey), e);
            fetchFromStore("資料不完整");
            return;
        }
        // Both flags are set before the value is published, so notify calls made from now on no
        // longer report errors.
        loaded.set(true);
        loading.set(true);
        cachedValue = cachedTimeRaw;
        // Resets to 0 on each success; fetchFromStore later passes it into the stale result
        // together with the in-memory value.
        cachedTime = 0L;
        // Reports cachedTimeRaw, not latest, as the success value, even when validation ran on
        // latest.
        listener.update(ForecastResult.success(cachedTimeRaw));
        if (latest != null) {
            Context context = appContext;
            if (context != null) {
                try {
                    // Any exception from the store is dropped, because the success has already
                    // been reported.
                    WeatherDataCache.getInstance(context).put(cacheKey, latest, 0L, 0L);
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * 從快取取資料，並支援 Fallback 機制。
     * @param fallbackError 快取沒資料時顯示的錯誤關鍵字
     */
    public final void fetchFromStore(String fallbackError) {
        // Marks loaded even when only a fallback result is shown.
        loaded.set(true);
        Object local = cachedValue;
        // An in-memory value wins over the persistent cache and is reported as stale with its
        // stored time.
        if (local != null) {
            listener.update(
                    ForecastResult.stale(
                            local,
                            cachedTime,
                            "無法更新，顯示上次資料"
                    )
            );
            return;
        }
        Context context = appContext;
        // Without a context the persistent cache cannot be reached, so the fallback error goes
        // straight to the listener.
        if (context == null) {
            listener.update(ForecastResult.error(fallbackError));
            return;
        }
        WeatherDataCache cache = WeatherDataCache.getInstance(context);
        String key = cacheKey;
        Type type = valueType;
        ActionDispatcher callback = new ActionDispatcher(this, 21, fallbackError);
        // The read runs on the cache's executor, so its outcome reaches the listener later,
        // through the ActionDispatcher.
        cache.executor.execute(new CacheReadTask(cache, key, type, callback, 11));
    }

    public final void notifyNoCache(String fallbackError) {
        // Stays quiet after a successful publish, so a good result is not replaced by an error.
        if (loading.get()) return;
        listener.update(ForecastResult.error(fallbackError));
    }

    public final void notifyError(String msg) {
        // Unlike notifyNoCache, this also marks loaded before doing the same check.
        loaded.set(true);
        if (loading.get()) return;
        listener.update(ForecastResult.error(msg));
    }

    public final Object convertValue(Object cachedAny) {
        try {
            // Errors as well as exceptions are caught, reported with the key, and turned into a
            // null result.
            return transformer.transform(cachedAny);
        } catch (Exception | Error e) {
            AppUtil.reportSafely("快取轉換失敗 key=".concat(cacheKey), e);
            return null;
        }
    }
}
