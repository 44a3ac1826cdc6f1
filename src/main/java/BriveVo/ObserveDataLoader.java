/*
 * Loads one of three observation data sets, air quality, UV index or current weather, picked by
 * type, each by zipping two API calls into one result and waiting for it. getKey, getKeyName and
 * getDataType give the per-type key strings and the Type of the result, and fetchData performs the
 * request. fetchData blocks the calling thread on a CompletableFuture for up to ten seconds. The
 * RxJava observer's callbacks are handed an ApiResultCallback holding that future, and the
 * subscription's dispose is stored in pendingTask.
 */
package BriveVo;

import android.app.Application;

import com.drameto.TaiwanWeatherInformation.common.store.WeatherDataCache;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.AirQualityAllData;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.AirQualityData;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.AirQualitySiteItem;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.ObserveWeatherNowItem;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.UVIAllData;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.UVIData;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.UVISiteItem;

import io.reactivex.Single;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ObserveDataLoader extends DataFetcher {

    /**
     * These values match the switch cases below: 0 and 1 pick air quality and UV, and 2, like any
     * other value, falls to the current-weather default.
     */
    public static final int UVI_TYPE = 1;
    public static final int AIR_QUALITY_TYPE = 0;
    public static final int WEATHER_NOW_TYPE = 2;

    /** 0 = 空氣品質，1 = 紫外線，其他 = 天氣現況 */
    public final int type;

    public ObserveDataLoader(Application application, int type) {
        super(application);
        this.type = type;
    }

    /**
     * Example: type 1 returns obs_uvi_all, while type 7, like 2, returns obs_weathernow_all.
     */
    @Override
    public final String getKey() {
        switch (type)
        {
            case 0:
                return "obs_aqi_all";
            case 1:
                return "obs_uvi_all";
            default:
                return "obs_weathernow_all";
        }
    }

    @Override
    public final Type getDataType() {
        switch (type)
        {
            case 0:
                return AirQualityAllData.class;
            case 1:
                return UVIAllData.class;
            default:
                // The current-weather result is a list, so its Type is built from the item class
                // by WeatherDataCache.listType rather than being a plain class.
                return WeatherDataCache.listType(ObserveWeatherNowItem.class);
        }
    }

    @Override
    public final String getKeyName() {
        switch (type)
        {
            case 0:
                return "air_quality_all_data";
            case 1:
                return "UVI_ALL_DATA";
            default:
                return "weather_now_data";
        }
    }

    @Override
    public final Object fetchData() throws Exception {
        switch (type)
        {
            case 0:
            {
                // Air quality and UV fail at once without a network; the current-weather default
                // makes no such check and lets the request itself fail or time out.
                if (!FeatureFlags.isNetworkAvailable(context)) 
                {
                    throw new Exception("無網路連接，請檢查網路設定");
                }

                // 使用 CompletableFuture 將 Callback 轉為可阻塞等待的結果
                CompletableFuture<AirQualityAllData> future = new CompletableFuture<>();

                ApiClient apiClient = ApiClient.getInstance(context.getApplicationContext());
                ApiResultCallback unifedCallback = new ApiResultCallback(this, future, 0);
                WeatherApi service = apiClient.api;
                // 合併兩個請求的結果，於背景執行
                // ResultMerger 0 joins the station catalog with the reading series.
                Single request = Single.zip(service.getAirQualityStations(), service.getAirQualitySeries(), new ResultMerger(0)::apply).subscribeOn(Schedulers.io());
                AirQualityCallback onSuccess = new AirQualityCallback(unifedCallback, 0);
                AirQualityCallback onError = new AirQualityCallback(unifedCallback, 1);
                // Success and error each go to an AirQualityCallback wrapping the same
                // ApiResultCallback, told apart by the second constructor argument.
                ConsumerSingleObserver observer = new ConsumerSingleObserver(onSuccess::accept, onError::accept);
                request.subscribe(observer);
                // Keeps the observer's dispose so the pending subscription can be cancelled from
                // outside this call.
                pendingTask = observer::dispose;
                try
                {
                    final int LIMIT_SEC = 10;
                    // Blocks this thread for at most 10 seconds; past that, get throws
                    // TimeoutException, reported below as a timeout.
                    AirQualityAllData data = future.get(LIMIT_SEC, TimeUnit.SECONDS);

                    List<AirQualityData> dataList = data.data;
                    if (dataList != null)
                    {
                        dataList.size() ;
                    }
                    HashMap<String, AirQualitySiteItem> siteMap = data.site;
                    if (siteMap != null) 
                    {
                        siteMap.size();
                    }

                    return data;
                } catch (java.util.concurrent.ExecutionException e) 
                {
                    // A failure inside the request arrives wrapped in ExecutionException; an
                    // Exception cause is rethrown as is, and an Error or null cause is wrapped in
                    // a generic load-failure Exception.
                    Throwable cause = e.getCause();
                    if (cause instanceof Exception) 
                    {
                        throw (Exception) cause;
                    }
                    throw new Exception("資料載入失敗", cause);
                } catch (java.util.concurrent.TimeoutException e) 
                {
                    throw new Exception("請求逾時，請檢查網路連線");
                } catch (java.lang.InterruptedException e) 
                {
                    // Restores the interrupt flag that get cleared when it threw, so code further
                    // up the stack can still see the interruption.
                    Thread.currentThread().interrupt();
                    throw new Exception("請求被中斷");
                }
            }
            case 1:
            {
                if (!FeatureFlags.isNetworkAvailable(context)) {
                    throw new Exception("無網路連接，請檢查網路設定");
                }

                // 使用 CompletableFuture 將 Callback 轉為可阻塞等待的結果
                CompletableFuture<UVIAllData> future = new CompletableFuture<>();

                ApiClient apiClient = ApiClient.getInstance(context.getApplicationContext());
                ApiResultCallback unifedCallback = new ApiResultCallback(this, future, 3);
                WeatherApi service = apiClient.api;
                // 合併兩個請求的結果，於背景執行
                Single request = Single.zip(service.getUviStations(), service.getUviSeries(), new ResultMerger(2)::apply).subscribeOn(Schedulers.io());
                UviCallback onSuccess = new UviCallback(unifedCallback, 0);
                UviCallback onError = new UviCallback(unifedCallback, 1);
                ConsumerSingleObserver observer = new ConsumerSingleObserver(onSuccess::accept, onError::accept);
                request.subscribe(observer);
                pendingTask = observer::dispose;
                try {
                    final int LIMIT_SEC = 10;
                    UVIAllData data = future.get(LIMIT_SEC, TimeUnit.SECONDS);

                    List<UVIData> dataList = data.data;
                    if (dataList != null)
                        dataList.size();
                    HashMap<String, UVISiteItem> siteMap = data.site;
                    if (siteMap != null)
                        siteMap.size();

                    return data;
                } catch (java.util.concurrent.ExecutionException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof Exception)
                        throw (Exception) cause;
                    throw new Exception("資料載入失敗", cause);
                } catch (java.util.concurrent.TimeoutException e) {
                    throw new Exception("請求逾時，請檢查網路連線");
                } catch (java.lang.InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new Exception("請求被中斷");
                }
            }

            default:
            {
                CompletableFuture<List<ObserveWeatherNowItem>> future = new CompletableFuture<>();

                ApiClient apiClient = ApiClient.getInstance(context.getApplicationContext());

                // Unlike the other two cases, this ApiResultCallback is built without the loader
                // itself.
                ApiResultCallback unifedCallback = new ApiResultCallback(future, 4);

                WeatherApi service = apiClient.api;
                // 合併兩個請求的結果，於背景執行
                Single request = Single.zip(service.getWeatherStations(), service.getWeatherLatest(), new WeatherDataMapper(28)).subscribeOn(Schedulers.io());
                ListResultCallback onSuccess = new ListResultCallback(unifedCallback, 0);
                ListResultCallback onError = new ListResultCallback(unifedCallback, 1);
                ConsumerSingleObserver observer = new ConsumerSingleObserver(onSuccess::accept, onError::accept);
                request.subscribe(observer);
                pendingTask = observer::dispose;
                try 
                {
                    return future.get(10, TimeUnit.SECONDS);
                }
                catch (java.util.concurrent.ExecutionException e) 
                {
                    Throwable cause = e.getCause();
                    if (cause instanceof Exception) 
                    {
                        throw (Exception) cause;
                    }
                    // Here the wrapper keeps the ExecutionException itself as cause and includes
                    // its message.
                    throw new Exception("載入天氣現況資料失敗: " + e.getMessage(), e);
                } catch (java.util.concurrent.TimeoutException e) 
                {
                    // The timeout and interrupt messages in this case also carry the original
                    // exception as cause.
                    throw new Exception("API 請求逾時（10秒）", e);
                } catch (java.lang.InterruptedException e) 
                {
                    Thread.currentThread().interrupt();
                    throw new Exception("API 請求被中斷", e);
                }
            }
        }
    }
}
