package BriveVo;

import android.app.Application;

import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.ERMIAllData;

import io.reactivex.Single;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Loads the environmental radiation (ERMI) stations and their series as one ERMIAllData stored
 * under "obs_ermi_all". Each fetch also publishes its outcome: allData the whole data,
 * sitesData the list of stations.
 */
public final class ErmiDataSource extends DataFetcher {
    public final BooleanHolder allData = new BooleanHolder();
    public final BooleanHolder sitesData = new BooleanHolder();

    public ErmiDataSource(Application context) {
        super(context);
    }

    @Override
    public final String getKey() {
        return "obs_ermi_all";
    }

    @Override
    public final Type getDataType() {
        return ERMIAllData.class;
    }

    @Override
    public final String getKeyName() {
        return "ermi_data";
    }

    @Override
    public final ERMIAllData fetchData() throws Exception {
        CompletableFuture<ERMIAllData> future = new CompletableFuture<>();

        ApiClient apiClient = ApiClient.getInstance(context.getApplicationContext());
        ApiResultCallback apiCallback = new ApiResultCallback(future, 1);
        WeatherApi service = apiClient.api;
        // The station catalog and the series are merged into one result (WeatherDataMapper's
        // radiation series), so a site list is never delivered without its data.
        Single res = Single.zip(service.getRadiationStations(), service.getRadiationSeries(), new WeatherDataMapper(27)::apply)
                .subscribeOn(Schedulers.io());
        ConsumerSingleObserver callback = new ConsumerSingleObserver(result -> apiCallback.onSuccess(result), error -> apiCallback.onError(ErrorMessages.describe((Throwable) error)));
        res.subscribe(callback);
        // Kept so the running request can be cancelled from outside.
        pendingTask = callback::dispose;

        try {
            ERMIAllData data = future.get(10, TimeUnit.SECONDS);
            allData.postValue(ForecastResult.success(data));
            sitesData.postValue(ForecastResult.success(data.site != null ? new ArrayList(data.site.values()) : new ArrayList()));
            return data;
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            publishError(cause != null ? cause.getMessage() : e.getMessage());
            if (cause instanceof Exception) {
                throw (Exception) cause;
            }
            throw new Exception("載入環境輻射資料失敗: " + e.getMessage(), e);
        } catch (TimeoutException e) {
            publishError("API 請求逾時（10秒）");
            throw new Exception("API 請求逾時（10秒）", e);
        } catch (InterruptedException e) {
            // Restores the interrupt flag, which catching InterruptedException clears.
            Thread.currentThread().interrupt();
            throw new Exception("API 請求被中斷", e);
        }
    }

    private void publishError(String message) {
        String text = message != null ? message : "載入環境輻射資料失敗";
        allData.postValue(ForecastResult.error(text));
        sitesData.postValue(ForecastResult.error(text));
    }
}
