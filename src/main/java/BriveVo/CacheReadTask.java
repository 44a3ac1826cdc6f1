package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.store.WeatherDataCache;

import java.lang.reflect.Type;

/**
 * Reads one entry of the weather data cache off the main thread and hands the result (null on a
 * miss) to the callback on the main thread.
 */
public final class CacheReadTask implements Runnable {
    public final WeatherDataCache cache;
    public final String key;
    public final Type type;
    public final ResultCallback3 callback;
    public final int kind;

    public CacheReadTask(WeatherDataCache cache, String key, Type type, ResultCallback3 callback, int kind) {
        this.cache = cache;
        this.key = key;
        this.type = type;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // read blocks on the database, so it runs here on the cache executor.
        final TimedResult result = cache.read(key, type);
        WeatherDataCache.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(result);
            }
        });
    }
}
