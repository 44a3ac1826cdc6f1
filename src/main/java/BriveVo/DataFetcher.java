/*
 * Abstract base for one kind of fetched data: subclasses supply fetchData and getKeyName, and the
 * base holds the fetch settings, the last result, the loading state and a two-thread executor.
 * validate runs ForecastDataChecker on a fetched object and reports any failure under the key
 * name. saveToStore writes data into WeatherDataCache under getKey, but only when getDataType
 * returns non-null.
 */
package BriveVo;

import android.app.Application;
import android.content.Context;

import com.drameto.TaiwanWeatherInformation.common.store.WeatherDataCache;

import java.lang.reflect.Type;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 資料擷取基類
 *
 */
public abstract class DataFetcher {

    public final Context context;
    public long timeoutMillis = TimeoutConstants.LONG_TTL.toMillis();
    public int retryCount = 3;
    public long retryDelay = 1000;

    // 資料狀態
    public Object result;
    public long lastUpdated = 0;
    /**
     * Marked volatile so that a write on one thread is seen by reads on another without locking;
     * the same holds for lastFetchTime and pendingTask.
     */
    public volatile boolean loading = false;
    public volatile long lastFetchTime = 0;
    public volatile Runnable pendingTask;

    public final AtomicBoolean started = new AtomicBoolean(false);
    /**
     * Each fetcher owns its own pool of two threads, created with the instance.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(2);
    public final BooleanHolder cache;

    public DataFetcher(Application application) {
        this.context = application.getApplicationContext();
        this.cache = new BooleanHolder();
    }


    /**
     * Returns getKeyName by default; a subclass can override this to change the cache key without
     * changing the name used in reports.
     */
    public String getKey() {
        return getKeyName();
    }


    public abstract Object fetchData() throws Exception;

    /**
     * Returns null when the object passes the check and the error text otherwise; a non-null error
     * is also reported, wrapped in an IllegalStateException.
     */
    public final String validate(Object obj) {
        String error = ForecastDataChecker.checkSafely(obj);
        if (error != null) {
            AppUtil.reportSafely("觀測資料不合格，當成這次抓失敗 ".concat(getKeyName()),
                    new IllegalStateException(error));
        }
        return error;
    }

    public abstract String getKeyName();

    public final void saveToStore(Object data) {
        Type dataType = getDataType();
        // The base getDataType returns null, so nothing is stored unless a subclass overrides it.
        if (dataType == null) return;
        try {
            WeatherDataCache.getInstance(context)
                    .put(getKey(), data, 0L, 0L);
        } catch (Exception e) {
            getKey();
        }
    }

    public Type getDataType() {
        return null;
    }
}
