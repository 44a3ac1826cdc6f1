/*
 * Loads one resource by key and type and delivers it to a callback on the main thread. create
 * starts a cache read on the cache's executor. validateAndDeliver checks fresh data, delivers it
 * and writes it back to the cache, or falls back to fetchThen when validation fails. The fetching
 * flag records that some result has been delivered, so a cache result that arrives after any
 * delivery is dropped. The finished flag marks that the fresh stage has ended.
 */
package BriveVo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.drameto.TaiwanWeatherInformation.common.store.WeatherDataCache;

import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ResourceFetcher2 {
    /**
     * Shared by all instances to post callbacks onto the main thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final AtomicBoolean fetching = new AtomicBoolean(false);
    public final AtomicBoolean finished = new AtomicBoolean(false);
    public final Context context;
    public final String key;
    public final Type type;
    public final ResultCallback11 callback;

    public ResourceFetcher2(Context context, String url, Type type, ResultCallback11 callback) {
        // Keeps the application context, which outlives any activity context passed in.
        this.context = context.getApplicationContext();
        this.key = url;
        this.type = type;
        this.callback = callback;
    }

    public static ResourceFetcher2 create(Context context, String key, Type type, ResultCallback11 callback) {
        ResourceFetcher2 controller = new ResourceFetcher2(context, key, type, callback);
        WeatherDataCache cache = WeatherDataCache.getInstance(controller.context);
        NearestWeatherTask singleValueCallback = new NearestWeatherTask(12, controller);
        cache.executor.execute(new CacheReadTask(cache, controller.key, controller.type, singleValueCallback, 11));
        return controller;
    }

    public final void deliverResult(long data, Object result, boolean isCache) {
        if (isCache) {
            // A cache result is delivered only if nothing has been delivered yet; compareAndSet
            // claims that slot atomically, so two racing cache results produce a single callback.
            boolean firstDelivery = this.fetching.compareAndSet(false, true);
            if (!firstDelivery) {
                return;
            }
        }
        // Fresh results always get through, even after a cache result, and they mark delivery as
        // done.
        this.fetching.set(true);
        // On the main thread the callback runs at once; from any other thread it is posted, so it
        // always runs on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            this.callback.onResult(result, isCache);
            return;
        }
        // Posted, the callback gets the same result and cache flag as the direct call above.
        Runnable r = () -> this.callback.onResult(result, isCache);
        mainHandler.post(r);
    }

    public final void fetchThen(Runnable callback) {
        this.finished.set(true);
        // Once any result has been delivered, the fallback cache read is skipped.
        boolean delivered = this.fetching.get();
        if (delivered) {
            return;
        }
        WeatherDataCache cache = WeatherDataCache.getInstance(this.context);
        ActionDispatcher singleValueCallback = new ActionDispatcher(this, 20, callback);
        cache.executor.execute(new CacheReadTask(cache, this.key, this.type, singleValueCallback, 11));
    }

    public final void validateAndDeliver(Runnable transformerProvider, Object result) {
        String str = this.key;
        if (result != null) {
            // Invalid items are removed first; if what remains still fails the check, the problem
            // is reported and the cache fallback runs instead of delivery.
            ForecastDataChecker.removeInvalidItems(result);
            String validateMsg = ForecastDataChecker.checkSafely(result);
            if (validateMsg != null) {
                AppUtil.reportSafely("\u5929\u6c23\u8cc7\u6599\u4e0d\u5408\u683c\uff0c\u7576\u6210\u9019\u6b21\u6293\u5931\u6557 key="
                        .concat(str), new IllegalStateException(validateMsg));
                fetchThen(transformerProvider);
                return;
            }
        }
        this.finished.set(true);
        // A null result delivers nothing and is not cached; a failed cache write is ignored, and
        // by then the callback has already been called or posted.
        if (result != null) {
            deliverResult(0L, result, false);
            try {
                WeatherDataCache.getInstance(this.context).put(str, result, 0L, 0L);
            } catch (Exception ignored) {
            }
        }
    }
}
