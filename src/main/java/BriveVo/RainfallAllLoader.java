/*
 * Loads all rainfall observations by calling two weather API endpoints together, merging their
 * results and blocking the calling thread until the merged data or an error arrives. The RxJava
 * zip runs on the I/O scheduler, and its success and error consumers both forward to a result
 * callback built around a CompletableFuture. fetchData waits on that future for up to ten seconds.
 * The subscription's dispose is kept in pendingTask so the request can be cancelled.
 */
package BriveVo;

import android.app.Application;

import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.RainfallAllData;

import io.reactivex.Single;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class RainfallAllLoader extends DataFetcher {
    public static final int DEFAULT_STATE = 0;

    public RainfallAllLoader(Application context) {
        super(context);
    }

    @Override
    public final String getKey() {
        return "obs_rainfall_all";
    }

    @Override
    public final Type getDataType() {
        return RainfallAllData.class;
    }

    @Override
    public final String getKeyName() {
        return "rainfall_data";
    }

    @Override
    public final RainfallAllData fetchData() throws Exception {
        CompletableFuture<RainfallAllData> future = new CompletableFuture<>();

        ApiClient apiClient = ApiClient.getInstance(context.getApplicationContext());
        ApiResultCallback apiCallback = new ApiResultCallback(future, 2);
        WeatherApi service = apiClient.api;
        // zip emits only after both requests succeed; if either one fails, the error consumer
        // receives that failure instead.
        Single res = Single.zip(service.getRainfallStations(), service.getRainfallLatest(), new ResultMerger(1)::apply)
                .subscribeOn(Schedulers.io());
        ConsumerSingleObserver multiCallback = new ConsumerSingleObserver(new RainfallCallback(apiCallback, 0)::accept, new RainfallCallback(apiCallback, 1)::accept);
        res.subscribe(multiCallback);
        pendingTask = multiCallback::dispose;

        try {
            // 同步阻塞等待結果，設定 timeout 防止無限等待
            return future.get(10, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            // 拋出真正的異常原因
            Throwable cause = e.getCause();
            // An Exception cause is rethrown unchanged, so callers see the original API error
            // type; any other Throwable is wrapped.
            if (cause instanceof Exception) {
                throw (Exception) cause;
            }
            throw new Exception("載入降雨資料失敗: " + e.getMessage(), e);
        } catch (TimeoutException e) {
            throw new Exception("API 請求逾時（10秒）", e);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so code further up the stack can still see the
            // interruption.
            Thread.currentThread().interrupt();
            throw new Exception("API 請求被中斷", e);
        }
    }
}
