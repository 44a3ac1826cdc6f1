package BriveVo;

import android.os.Handler;
import android.os.Looper;

import com.drameto.TaiwanWeatherInformation.common.store.WeatherDataCache;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Kind 5: ForecastManager.fetchAsync's background load. Reads the cache entry named endpoint
 * ("town_weekly:{townId}" and the like, as WeatherFetchCallback stores them) from the manager's
 * weather data cache as returnClazz and hands it to the callback on the main thread, with the time
 * it was stored. The key's in-flight mark is cleared whatever the outcome; a miss gives no callback.
 */
public final class TaskRunnable4 implements Runnable {
    public final ForecastManager owner;
    public final String endpoint;
    public final Class returnClazz;
    public final String key;
    public final TownForecastCallback callback;
    public final int kind;

    public TaskRunnable4(ForecastManager owner, String endpoint, Class returnClazz, String key,
            TownForecastCallback callback, int kind) {
        this.owner = owner;
        this.endpoint = endpoint;
        this.returnClazz = returnClazz;
        this.key = key;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            // read blocks on the database and reports its own failures as a miss.
            TimedResult cached = ((WeatherDataCache) owner.store).read(endpoint, returnClazz);
            if (cached == null) {
                return;
            }
            new Handler(Looper.getMainLooper()).post(() -> callback.onLoaded(cached.timestamp, cached.value));
        } finally {
            ((ConcurrentHashMap) owner.fetchingKeys).remove(key);
        }
    }
}
