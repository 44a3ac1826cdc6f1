/*
 * Sends the app's weather, earthquake, image and config requests through one Retrofit service
 * built over an OkHttp client that has a 50 MiB disk cache and adds two headers to every request.
 * Each public load method sets the loading flags and runs the matching WeatherAPIInterface call on
 * the RxJava IO scheduler. Back on the Android main thread, a BaseObserver's onSuccess or onError
 * resets the flags and calls the listener's data or failure method. The constructors build
 * apiService before any load can run. The flags and the stored Disposable belong to the instance,
 * and every call overwrites them.
 */
package com.drameto.weatherapiclient;

import android.content.Context;

import com.drameto.weatherapiclient.Listener.CWBObserveImage.LoadCWBObserveImageListener;
import com.drameto.weatherapiclient.Listener.LoadAirQualityDataListListener;
import com.drameto.weatherapiclient.Listener.LoadAirQualityLastDataListListener;
import com.drameto.weatherapiclient.Listener.LoadAnalysisPredictImageListener;
import com.drameto.weatherapiclient.Listener.LoadAppConfigDataListListener;
import com.drameto.weatherapiclient.Listener.LoadCapMessageListListener;
import com.drameto.weatherapiclient.Listener.LoadERMIDataLastListener;
import com.drameto.weatherapiclient.Listener.LoadERMIDataListListener;
import com.drameto.weatherapiclient.Listener.LoadEarthQuakeEEWListener;
import com.drameto.weatherapiclient.Listener.LoadEarthquakeReportListener;
import com.drameto.weatherapiclient.Listener.LoadEarthQuakeLast100Listener;
import com.drameto.weatherapiclient.Listener.LoadForecastAllCity36HoursListener;
import com.drameto.weatherapiclient.Listener.LoadForecastCity36HoursListener;
import com.drameto.weatherapiclient.Listener.LoadForecastCityOneWeekListener;
import com.drameto.weatherapiclient.Listener.LoadForecastCityWeatherAssistantListener;
import com.drameto.weatherapiclient.Listener.LoadKnyStoreListener;
import com.drameto.weatherapiclient.Listener.LoadObserveWeatherNowListener;
import com.drameto.weatherapiclient.Listener.LoadRainfallListListener;
import com.drameto.weatherapiclient.Listener.LoadTidePredictImageListener;
import com.drameto.weatherapiclient.Listener.LoadTown1WeekListener;
import com.drameto.weatherapiclient.Listener.LoadTown2DayListener;
import com.drameto.weatherapiclient.Listener.LoadTownNowInCityByMapListener;
import com.drameto.weatherapiclient.Listener.LoadTownNowWeatherListener;
import com.drameto.weatherapiclient.Listener.LoadUVIDataLastListener;
import com.drameto.weatherapiclient.Listener.LoadUVIDataListListener;
import com.drameto.weatherapiclient.Listener.LoadUrlListener;
import com.drameto.weatherapiclient.Listener.LoadWeatherNewsListListener;
import com.drameto.weatherapiclient.Listener.LoadWeatherVideoListListener;
import com.drameto.weatherapiclient.Listener.RequestEEWTestMessageListener;
import com.drameto.weatherapiclient.model.JsonResult;
import com.drameto.weatherapiclient.model.UrlItem;
import com.drameto.weatherapiclient.model.appconfig.AppConfigData;
import com.drameto.weatherapiclient.model.earthquake.EarthquakeReportItem;
import com.drameto.weatherapiclient.model.forecast.city.ForecastCity36HourData;
import com.drameto.weatherapiclient.model.forecast.city.ForecastCityWeatherAssistantItem;
import com.drameto.weatherapiclient.model.forecast.town.Town1Week;
import com.drameto.weatherapiclient.model.forecast.town.Town2Day;
import com.drameto.weatherapiclient.model.forecast.town.TownNowItem;
import com.drameto.weatherapiclient.model.observe.AirQualityAllData;
import com.drameto.weatherapiclient.model.observe.ERMIAllData;
import com.drameto.weatherapiclient.model.observe.RainfallAllData;
import com.drameto.weatherapiclient.model.observe.UVIAllData;
import com.drameto.weatherapiclient.model.observeImage.CWBObserveImageData;
import com.drameto.weatherapiclient.model.store.KnyStoreData;
import com.drameto.weatherapiclient.model.tidePredictImage.TidePredictImage;
import com.drameto.weatherapiclient.observer.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Every onSuccess and onError here runs on the Android main thread because of observeOn, so
 * listeners may touch views directly. The loading, dataLoaded and disposable fields are plain
 * fields, written there by whichever request answers last.
 */
public class WeatherApiClient {

    private static final String TAG = WeatherApiClient.class.getSimpleName();
    /**
     * Given to Retrofit only once, in createApiService. Retrofit rejects a base URL whose path
     * does not end in '/', so construction throws in that case.
     */
    private String apiHost ;
    /**
     * headerInterceptor reads this field on every request rather than copying it when the client
     * is built. Changing it therefore affects later requests without rebuilding the client. OkHttp
     * refuses a null header value, so it must be non-null whenever a request is sent.
     */
    private String userAgent ;
    /**
     * Sent as X-Client-Version on every request. Like userAgent, it is read at request time and
     * must be non-null then.
     */
    private String clientVersion ;
    /**
     * Set true at the start of each load and cleared by every callback, so it does not count
     * requests in flight. Example: call loadUVIData, then loadRainfall; if the UVI answer arrives
     * first, loading becomes false while the rainfall request is still pending.
     */
    private boolean loading = false;
    /**
     * Only a successful callback that carries data sets this true. Each load start and each error
     * set it false. receviedEEWTestMessage sets it false and never back to true.
     */
    private boolean dataLoaded = false;
    /**
     * Stays false unless the six-argument constructor is given true; isDebug exposes it.
     */
    private boolean debug = false;
    /**
     * In seconds: 10*60 = 600 by default. Both constructors overwrite it with their cacheDuration
     * argument.
     */
    private int cacheDuration = 10*60;
    /**
     * In seconds: 24*60*60 = 86,400, one day. Neither constructor changes it.
     */
    private int offlineCacheDuration = 24* 60 * 60;
    /**
     * The Retrofit proxy for WeatherAPIInterface, created once in createApiService. All load
     * methods share it and its single OkHttp client and cache.
     */
    private WeatherAPIInterface apiService;
    /**
     * Used only for its cache directory, which holds the HttpCache folder.
     */
    private Context context;
    /**
     * Holds the Disposable of the latest subscription among the methods that override onSubscribe;
     * each of those calls replaces it. Load methods without that override, such as loadKnyStore or
     * the UVI, ERMI, air-quality, rainfall, forecast, town and config loaders, leave it unchanged.
     */
    private Disposable disposable;
    /**
     * There is no matching setter: the host is fixed when the constructor builds the Retrofit
     * instance, and a built Retrofit keeps its base URL.
     */
    public String getAPI_HOST() {
        return apiHost;
    }





    public String getAPI_USER_AGENT() {
        return userAgent;
    }

    /**
     * Takes effect from the next request that passes through headerInterceptor, because the
     * interceptor reads the field each time. A request already past the interceptor keeps the old
     * value.
     */
    public void setAPI_USER_AGENT(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getAPI_CLIENT_VERSION() {
        return clientVersion;
    }

    /**
     * Takes effect the same way as setAPI_USER_AGENT: the next intercepted request carries the new
     * X-Client-Version.
     */
    public void setAPI_CLIENT_VERSION(String clientVersion) {
        this.clientVersion = clientVersion;
    }


    public boolean isDebug() {
        return debug;
    }

    /**
     * Leaves debug at false. headerInterceptor is an instance field initializer, so Java has
     * already created it before this body runs, and createApiService can add it to the client.
     */
    public WeatherApiClient(Context context, String apiHost, String userAgent, String clientVersion, int cacheDuration){
        this.context = context;
        this.apiHost = apiHost;
        this.userAgent = userAgent;
        this.clientVersion = clientVersion;
        this.cacheDuration = cacheDuration;
        loading = false;
        dataLoaded = false;
        // Must come after the assignments above, because it reads context for the cache directory
        // and apiHost for the base URL. A null context would throw here at getCacheDir.
        createApiService();
    }
    /**
     * Same steps as the five-argument constructor, except that debug is taken from isDebug.
     */
    public WeatherApiClient(Context context, String apiHost, String userAgent, String clientVersion, int cacheDuration , boolean isDebug){
        this.context = context;
        this.apiHost = apiHost;
        this.userAgent = userAgent;
        this.clientVersion = clientVersion;
        this.debug = isDebug;
        this.cacheDuration = cacheDuration;
        loading = false;
        dataLoaded = false;
        createApiService();
    }

    /**
     * Static, so it needs no instance. It deletes each entry directly inside <cache
     * dir>/HttpCache, the folder createApiService gives to OkHttp, and keeps the folder itself. It
     * does not descend into subfolders, and File.delete just returns false on a non-empty folder.
     */
    public static void clearCache(Context mContext){
        try {
             File file = new File(mContext.getCacheDir(),"HttpCache");

            // A missing path, or a plain file with that name, fails isDirectory and nothing is
            // deleted.
            if (file.isDirectory()) {
                // File.list returns null when the folder cannot be read. The NullPointerException
                // that would follow on children.length is caught by the Throwable handler below.
                String[] children = file.list();
                for (int i = 0; i < children.length; i++) {
                    new File(file, children[i]).delete();
                }
            }
        }catch (Throwable e){

        }
    }
    /**
     * Added in createApiService as an application interceptor. It runs once per call, before
     * OkHttp's cache and network stages, and adds User-Agent and X-Client-Version with the field
     * values current at that moment.
     */
    private Interceptor headerInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request original = chain.request();

            // newBuilder starts from a copy of the original request, so existing headers and tags
            // carry over to the new one.
            Request.Builder requestBuilder = original.newBuilder();

            // addHeader appends rather than replaces: if the request already has a header of the
            // same name, that value stays and the new one is sent alongside it.
            Request request = requestBuilder.
                    addHeader("User-Agent", userAgent).
                    addHeader("X-Client-Version", clientVersion).
                    method(original.method(), original.body()).
                    url(original.url())
                    .build();

            // proceed passes the rebuilt request down the chain and returns its response
            // unchanged. An IOException from the network propagates to Retrofit, which emits it as
            // an error on the call's Observable.
            return chain.proceed(request);
        }
    };
    /**
     * Builds the whole network stack once per instance: the disk cache, an OkHttp client carrying
     * headerInterceptor, Retrofit with Gson for JSON bodies and the RxJava 2 adapter so interface
     * methods can return observables, and finally the apiService proxy.
     */
    private void createApiService(){
        File httpCacheDirectory = new File(context.getCacheDir(),"HttpCache");
        // 50 * 1024 * 1024 = 52,428,800 bytes. Once the folder grows past this, OkHttp evicts the
        // least recently used entries.
        int cacheSize = 50 * 1024 * 1024;
        // OkHttp decides from each response's HTTP caching headers whether to store and reuse it.
        Cache cache = new Cache(httpCacheDirectory, cacheSize);

        // configured but never added to the client
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // Only headerInterceptor is added, and as an application interceptor it sees each call
        // once, even when the response comes from the cache.
        OkHttpClient httpClient = new OkHttpClient.Builder().cache(cache).addInterceptor( headerInterceptor)
                .build();
        // retrofit instance
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(apiHost)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(httpClient)
                .build();

        // create the api service
        apiService = retrofit.create(WeatherAPIInterface.class);
    }
    /**
     * Returns the last value any request on this instance wrote, so false can coexist with other
     * requests still running.
     */
    public boolean isLoading() {
        return loading;
    }

    /**
     * True only between a successful data callback and the next load start or error, whichever
     * comes first.
     */
    public boolean hasData() {
        return dataLoaded;
    }

    /**
     * Fetches store data and hands the parsed KnyStoreData to listener.onData. This observer does
     * not override onSubscribe, so disposable keeps whatever an earlier request stored.
     */
    public void loadKnyStore(LoadKnyStoreListener listener) {
        // Set before subscribing, so isLoading is already true when this method returns, even
        // though the HTTP call runs later on an IO thread.
        loading = true;
        dataLoaded = false;
        // subscribeOn moves the HTTP call onto an IO thread. observeOn posts onSuccess and onError
        // back to the main thread, where the flag writes and listener calls happen.
        apiService.getKnyStore().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<KnyStoreData>() {
                    @Override
                    protected void onSuccess(KnyStoreData baseBean) {
                        loading = false;
                        dataLoaded = true;
                        // The cast does not change the object; the parsed value goes to the
                        // listener as it is.
                        KnyStoreData data = (KnyStoreData) baseBean;
                        // A null listener is allowed: the request still runs and the flags still
                        // change; only the callback is skipped. The same check guards every
                        // listener call in this class.
                        if (listener != null)
                            listener.onData(data);
                    }

                    @Override
                    protected void onError() {
                        // Both flags are cleared before the listener hears of the failure, so a
                        // listener that checks hasData inside onFailed sees false.
                        loading = false;
                        dataLoaded = false;
                        if (listener != null)
                            listener.onFailed();
                    }
                });

    }

    /**
     * Asks the server for the state of the EEW test message named by code. The resulting
     * JsonResult goes to listener.onResponse; a failure calls onFailed.
     */
    public void getEEWTestMessageStatus(String code, RequestEEWTestMessageListener listener) {
        loading = true;
        dataLoaded = false;

        apiService.getEEWTestMessageStatus(code).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<JsonResult>() {
                    @Override
                    protected void onSuccess(JsonResult baseBean) {
                        loading = false;
                        dataLoaded = true;
                        JsonResult response = (JsonResult) baseBean;
                        if (listener != null)
                            listener.onResponse(response);
                    }
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        // Stores the subscription handle in the shared field before passing it on.
                        // A later call that also overrides onSubscribe replaces it.
                        disposable = d;
                        // super.onSubscribe is still called so BaseObserver's own subscription
                        // handling keeps running.
                        super.onSubscribe(d);
                    }
                    @Override
                    protected void onError() {
                        loading = false;
                        dataLoaded = false;
                        if (listener != null)
                            listener.onFailed();
                    }
                });
    }

    /**
     * Sends one EEW test message built from the file name, serial, device, magnitude, depth, time,
     * position, scale and text arguments. The server's JsonResult, or a failure, is reported to
     * the listener.
     */
    public void requestEEWTestMessage(
            String file_name,
            int serial,
            String devideId, String magnitude, String depth, String messageOccurTime, float longitude, float latitude,
            String eewScale,

            String eewInfo,
            String expectedInfo,
            RequestEEWTestMessageListener listener) {
        loading = true;
        dataLoaded = false;

        // The arguments go through positionally, in the order of this parameter list. The
        // WeatherAPIInterface declaration must keep that order: swapping two of its String
        // parameters would still compile but send values to the wrong fields.
        apiService
                .requestEEWTestMessage(file_name,
                        serial, devideId,magnitude,depth,messageOccurTime,longitude,latitude,eewScale,eewInfo,expectedInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<JsonResult>() {
                    @Override
                    protected void onSuccess(JsonResult baseBean) {
                        loading = false;
                        dataLoaded = true;
                        JsonResult response = (JsonResult) baseBean;
                        if (listener != null)
                            listener.onResponse(response);
                    }

                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        disposable = d;
                        super.onSubscribe(d);
                    }
                    @Override
                    protected void onError() {
                        loading = false;
                        dataLoaded = false;
                        if (listener != null)
                            listener.onFailed();
                    }
                });
    }

    /**
     * Reports receipt of a test message for code and devideId and takes no listener. Success and
     * failure both only clear loading, so the caller gets no signal of which one happened.
     */
    public void receviedEEWTestMessage(String code, String devideId) {
        loading = true;
        dataLoaded = false;

        apiService
                .receviedEEWTestMessage(code,devideId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<JsonResult>() {
                    @Override
                    protected void onSuccess(JsonResult baseBean) {
                        // Only loading is cleared. dataLoaded keeps the false written at the
                        // start, so hasData returns false after this call even when it succeeds.
                        loading = false;
                    }
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        disposable = d;
                        super.onSubscribe(d);
                    }
                    @Override
                    protected void onError() {
                        loading = false;
                    }
                });
    }

    /**
     * Requests satellite image data and passes the CWBObserveImageData to listener.onData. The
     * rainfall, radar, temperature and ground-weather loaders below use the same listener and
     * result type and differ only in which apiService method they call.
     */
    public void loadCWBObserveImageSatellite(LoadCWBObserveImageListener listener) {
        loading = true;
        dataLoaded = false;
        apiService.loadCWBObserveImageSatellite().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CWBObserveImageData>() {
                    @Override
                    protected void onSuccess(CWBObserveImageData baseBean) {
                        loading = false;
                        dataLoaded = true;
                        CWBObserveImageData data = (CWBObserveImageData) baseBean;
                        if (listener != null)
                            listener.onData(data);
                    }
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        disposable = d;
                        super.onSubscribe(d);
                    }
                    @Override
                    protected void onError() {
                        loading = false;
                        dataLoaded = false;
                        if (listener != null)
                            listener.onFailed();
                    }
                });
    }

    /**
     * Same flow as loadCWBObserveImageSatellite, but calls the rainfall image method of
     * apiService.
     */
    public void loadObserveImageRainfall(LoadCWBObserveImageListener listener) {
        loading = true;
        dataLoaded = false;
        apiService.loadCWBObserveImageRainfall().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CWBObserveImageData>() {
                    @Override
                    protected void onSuccess(CWBObserveImageData baseBean) {
                        loading = false;
                        dataLoaded = true;
                        CWBObserveImageData data = (CWBObserveImageData) baseBean;
                        if (listener != null)
                            listener.onData(data);
                    }
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        disposable = d;
                        super.onSubscribe(d);
                    }
                    @Override
                    protected void onError() {
                        loading = false;
                        dataLoaded = false;
                        if (listener != null)
                            listener.onFailed();
                    }
                });
    }

    /**
     * Same flow as loadCWBObserveImageSatellite, but calls the radar image method of apiService.
     */
    public void loadObserveImageRadar(LoadCWBObserveImageListener listener) {
        loading = true;
        dataLoaded = false;
        apiService.loadCWBObserveImageRadar().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CWBObserveImageData>() {
                    @Override
                    protected void onSuccess(CWBObserveImageData baseBean) {
                        loading = false;
                        dataLoaded = true;
                        CWBObserveImageData data = (CWBObserveImageData) baseBean;
                        if (listener != null)
                            listener.onData(data);
                    }
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        disposable = d;
                        super.onSubscribe(d);
                    }
                    @Override
                    protected void onError() {
                        loading = false;
                        dataLoaded = false;
                        if (listener != null)
                            listener.onFailed();
                    }
                });
    }

    /**
     * Same flow as loadCWBObserveImageSatellite, but calls the temperature image method of
     * apiService.
     */
    public void loadObserveImageTemperture(LoadCWBObserveImageListener listener) {
        loading = true;
        dataLoaded = false;
        apiService.loadCWBObserveImageTemperture().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CWBObserveImageData>() {
                    @Override
                    protected void onSuccess(CWBObserveImageData baseBean) {
                        loading = false;
                        dataLoaded = true;
                        CWBObserveImageData data = (CWBObserveImageData) baseBean;
                        if (listener != null)
                            listener.onData(data);
                    }
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        disposable = d;
                        super.onSubscribe(d);
                    }
                    @Override
                    protected void onError() {
                        loading = false;
                        dataLoaded = false;
                        if (listener != null)
                            listener.onFailed();
                    }
                });
    }

    /**
     * Reuses the observe-image listener and the CWBObserveImageData type for a forecast image, so
     * the result has the same shape as the observation images.
     */
    public void loadForecastGroundWeatherImage(LoadCWBObserveImageListener listener) {
        loading = true;
        dataLoaded = false;
        apiService.loadForecastGroundWeatherImage().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CWBObserveImageData>() {
                    @Override
                    protected void onSuccess(CWBObserveImageData baseBean) {
                        loading = false;
                        dataLoaded = true;
                        CWBObserveImageData data = (CWBObserveImageData) baseBean;
                        if (listener != null)
                            listener.onData(data);
                    }
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        disposable = d;
                        super.onSubscribe(d);
                    }
                    @Override
                    protected void onError() {
                        loading = false;
                        dataLoaded = false;
                        if (listener != null)
                            listener.onFailed();
                    }
                });
    }

    /**
     * Passes the raw List from the news-list call to onData unchecked. Its element type is
     * whatever WeatherAPIInterface declares for that call and Gson built from the JSON.
     */
    public void loadWeatherNews(LoadWeatherNewsListListener listener) {
        loading = true;
        dataLoaded = false;
        apiService.loadWeatherNewsList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List>() {
                    @Override
                    protected void onSuccess(List baseBean) {
                        loading = false;
                        dataLoaded = true;
                        List data = (List) baseBean;
                        if (listener != null)
                            listener.onData(data);
                    }
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        disposable = d;
                        super.onSubscribe(d);
                    }
                    @Override
                    protected void onError() {
                        loading = false;
                        dataLoaded = false;
                        if (listener != null)
                            listener.onFailed();
                    }
                });
    }

    /**
     * Same raw-List flow as loadWeatherNews, for the video-list call.
     */
    public void loadWeatherVideoList(LoadWeatherVideoListListener listener) {
        loading = true;
        dataLoaded = false;
        apiService.loadWeatherVideoList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List>() {
                    @Override
                    protected void onSuccess(List baseBean) {
                        loading = false;
                        dataLoaded = true;
                        List data = (List) baseBean;
                        if (listener != null)
                            listener.onData(data);
                    }
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        disposable = d;
                        super.onSubscribe(d);
                    }
                    @Override
                    protected void onError() {
                        loading = false;
                        dataLoaded = false;
                        if (listener != null)
                            listener.onFailed();
                    }
                });
    }

    /**
     * Raw-List flow for earthquake reports. loadEarthQuakeLast100 also runs through this method,
     * so both change the same flags and the same stored disposable.
     */
    public void loadEarthquakeReport(LoadEarthquakeReportListener listener) {
        loading = true;
        dataLoaded = false;
        apiService.loadEarthquakeReport().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List>() {
                    @Override
                    protected void onSuccess(List baseBean) {
                        loading = false;
                        dataLoaded = true;
                        List data = (List) baseBean;
                        if (listener != null)
                            listener.onData(data);
                    }
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        disposable = d;
                        super.onSubscribe(d);
                    }
                    @Override
                    protected void onError() {
                        loading = false;
                        dataLoaded = false;
                        if (listener != null)
                            listener.onFailed();
                    }
                });
    }

    /**
     * The latest earthquakes of the old observation screen: the same report list as
     * loadEarthquakeReport, handed over through the old listener.
     */
    public void loadEarthQuakeLast100(final LoadEarthQuakeLast100Listener listener) {
        // The adapter passed here is never null, so the null checks sit inside each forwarding
        // method. The loading and dataLoaded flags are set by loadEarthquakeReport, not here.
        loadEarthquakeReport(new LoadEarthquakeReportListener() {
            @Override
            public void onData(List<EarthquakeReportItem> dataList) {
                // Forwards the same list object unchanged, only under the onLoaded name the older
                // listener expects.
                if (listener != null)
                    listener.onLoaded(dataList);
            }

            @Override
            public void onFailed() {
                if (listener != null)
                    listener.onFailed();
            }
        });
    }

    /**
     * Raw-List flow for CAP messages; onSubscribe stores the disposable.
     */
    public void loadCapMessageList(LoadCapMessageListListener listener) {
        loading = true;
        dataLoaded = false;
        apiService.loadCapMessageList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List>() {
                    @Override
                    protected void onSuccess(List baseBean) {
                        loading = false;
                        dataLoaded = true;
                        List data = (List) baseBean;
                        if (listener != null)
                            listener.onData(data);
                    }
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        disposable = d;
                        super.onSubscribe(d);
                    }
                    @Override
                    protected void onError() {
                        loading = false;
                        dataLoaded = false;
                        if (listener != null)
                            listener.onFailed();
                    }
                });
    }
    /**
     * Calls loadObserveWeatherData on the interface, whose name differs from this method's, and
     * passes the raw List on. There is no onSubscribe override, so disposable is left as it was.
     */
    public void loadObserveWeatherNowData(LoadObserveWeatherNowListener listener) {
        loading = true;
        dataLoaded = false;
        apiService.loadObserveWeatherData().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List>() {
                    @Override
                    protected void onSuccess(List baseBean) {
                        loading = false;
                        dataLoaded = true;
                        List data = (List) baseBean;
                        if (listener != null)
                            listener.onData(data);
                    }

                    @Override
                    protected void onError() {
                        loading = false;
                        dataLoaded = false;
                        if (listener != null)
                            listener.onFailed();
                    }
                });
    }

    /**
     * Returns the full UVI dataset as one UVIAllData object, while loadUVIDataLast returns a List
     * instead.
     */
    public void loadUVIData(LoadUVIDataListListener listener) {
        loading = true;
        dataLoaded = false;
        apiService.loadUVIData().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UVIAllData>() {
                    @Override
                    protected void onSuccess(UVIAllData baseBean) {
                        loading = false;
                        dataLoaded = true;
                        UVIAllData data = (UVIAllData) baseBean;
                        if (listener != null)
                            listener.onData(data);
                    }

                    @Override
                    protected void onError() {
                        loading = false;
                        dataLoaded = false;
                        if (listener != null)
                            listener.onFailed();
                    }
                });
    }

    /**
     * Returns the latest UVI readings as a raw List, for the same UVI listener flow.
     */
    public void loadUVIDataLast(LoadUVIDataLastListener listener) {
        loading = true;
        dataLoaded = false;
        apiService.loadUVIDataLast().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List>() {
                    @Override
                    protected void onSuccess(List baseBean) {
                        loading = false;
                        dataLoaded = true;
                        List data = (List) baseBean;
                        if (listener != null)
                            listener.onData(data);
                    }

                    @Override
                    protected void onError() {
                        loading = false;
                        dataLoaded = false;
                        if (listener != null)
                            listener.onFailed();
                    }
                });
    }

    /**
     * Returns the full ERMI dataset as one ERMIAllData object, while loadERMIDataLast returns a
     * List.
     */
    public void loadERMIData(LoadERMIDataListListener listener) {
        loading = true;
        dataLoaded = false;
        apiService.loadERMIData().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ERMIAllData>() {
                    @Override
                    protected void onSuccess(ERMIAllData baseBean) {
                        loading = false;
                        dataLoaded = true;
                        ERMIAllData data = (ERMIAllData) baseBean;
                        if (listener != null)
                            listener.onData(data);
                    }

                    @Override
                    protected void onError() {
                        loading = false;
                        dataLoaded = false;
                        if (listener != null)
                            listener.onFailed();
                    }
                });
    }

    /**
     * Returns the latest ERMI values as a raw List through LoadERMIDataLastListener.
     */
    public void loadERMIDataLast(LoadERMIDataLastListener listener) {
        loading = true;
        dataLoaded = false;
        apiService.loadERMIDataLast().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List>() {
                    @Override
                    protected void onSuccess(List baseBean) {
                        loading = false;
                        dataLoaded = true;
                        List data = (List) baseBean;
                        if (listener != null)
                            listener.onData(data);
                    }

                    @Override
                    protected void onError() {
                        loading = false;
                        dataLoaded = false;
                        if (listener != null)
                            listener.onFailed();
                    }
                });
    }

    /**
     * Returns all air-quality data as one AirQualityAllData object, while loadAirQualityLastData
     * gives the latest values as a List.
     */
    public void loadAirQualityData(LoadAirQualityDataListListener listener) {
        loading = true;
        dataLoaded = false;
        apiService.loadAirQualityData().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AirQualityAllData>() {
                    @Override
                    protected void onSuccess(AirQualityAllData baseBean) {
                        loading = false;
                        dataLoaded = true;
                        AirQualityAllData data = (AirQualityAllData) baseBean;
                        if (listener != null)
                            listener.onData(data);
                    }

                    @Override
                    protected void onError() {
                        loading = false;
                        dataLoaded = false;
                        if (listener != null)
                            listener.onFailed();
                    }
                });
    }

    /**
     * Returns the latest air-quality values as a raw List.
     */
    public void loadAirQualityLastData(LoadAirQualityLastDataListListener listener) {
        loading = true;
        dataLoaded = false;
        apiService.loadAirQualityLastData().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List>() {
                    @Override
                    protected void onSuccess(List baseBean) {
                        loading = false;
                        dataLoaded = true;
                        List data = (List) baseBean;
                        if (listener != null)
                            listener.onData(data);
                    }

                    @Override
                    protected void onError() {
                        loading = false;
                        dataLoaded = false;
                        if (listener != null)
                            listener.onFailed();
                    }
                });
    }

    /**
     * Returns rainfall observations as one RainfallAllData object.
     */
    public void loadRainfall(LoadRainfallListListener listener) {
        loading = true;
        dataLoaded = false;
        apiService.loadRainfall().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RainfallAllData>() {
                    @Override
                    protected void onSuccess(RainfallAllData baseBean) {
                        loading = false;
                        dataLoaded = true;
                        RainfallAllData data = (RainfallAllData) baseBean;
                        if (listener != null)
                            listener.onData(data);
                    }

                    @Override
                    protected void onError() {
                        loading = false;
                        dataLoaded = false;
                        if (listener != null)
                            listener.onFailed();
                    }
                });
    }

    /**
     * Returns one ForecastCity36HourData covering all cities, while loadForecastCity36Hours takes
     * a citycode and returns a List.
     */
    public void loadForecastAllCity36Hours(LoadForecastAllCity36HoursListener listener) {
        loading = true;
        dataLoaded = false;
        apiService.loadForecastAllCity36Hours().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ForecastCity36HourData>() {
                    @Override
                    protected void onSuccess(ForecastCity36HourData baseBean) {
                        loading = false;
                        dataLoaded = true;
                        ForecastCity36HourData data = (ForecastCity36HourData) baseBean;
                        if (listener != null)
                            listener.onData(data);
                    }

                    @Override
                    protected void onError() {
                        loading = false;
                        dataLoaded = false;
                        if (listener != null)
                            listener.onFailed();
                    }
                });
    }

    /**
     * citycode is passed unchanged to the apiService call, which decides how it enters the
     * request. The result reaches the listener as a raw List, and any failure reaches onFailed.
     */
    public void loadForecastCity36Hours(String citycode, LoadForecastCity36HoursListener listener) {
        loading = true;
        dataLoaded = false;
        apiService.loadForecastCity36Hours(citycode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List>() {
                    @Override
                    protected void onSuccess(List baseBean) {
                        loading = false;
                        dataLoaded = true;
                        List data = (List) baseBean;
                        if (listener != null)
                            listener.onData(data);
                    }

                    @Override
                    protected void onError() {
                        loading = false;
                        dataLoaded = false;
                        if (listener != null)
                            listener.onFailed();
                    }
                });
    }

    /**
     * Returns the one-week forecast for citycode as a raw List, in the same flow as
     * loadForecastCity36Hours.
     */
    public void loadForecastCityOneWeek(String citycode, LoadForecastCityOneWeekListener listener) {
        loading = true;
        dataLoaded = false;
        apiService.loadForecastCityOneWeek(citycode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List>() {
                    @Override
                    protected void onSuccess(List baseBean) {
                        loading = false;
                        dataLoaded = true;
                        List data = (List) baseBean;
                        if (listener != null)
                            listener.onData(data);
                    }

                    @Override
                    protected void onError() {
                        loading = false;
                        dataLoaded = false;
                        if (listener != null)
                            listener.onFailed();
                    }
                });
    }


    /**
     * Returns a single ForecastCityWeatherAssistantItem for citycode rather than a list.
     */
    public void loadForecastCityWeatherAssistant(String citycode, LoadForecastCityWeatherAssistantListener listener) {
        loading = true;
        dataLoaded = false;
        apiService.loadForecastCityWeatherAssistant(citycode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ForecastCityWeatherAssistantItem>() {
                    @Override
                    protected void onSuccess(ForecastCityWeatherAssistantItem baseBean) {
                        loading = false;
                        dataLoaded = true;
                        ForecastCityWeatherAssistantItem data = (ForecastCityWeatherAssistantItem) baseBean;
                        if (listener != null)
                            listener.onData(data);
                    }

                    @Override
                    protected void onError() {
                        loading = false;
                        dataLoaded = false;
                        if (listener != null)
                            listener.onFailed();
                    }
                });
    }


    /**
     * Returns current town weather for a city as a HashMap from String key to TownNowItem, and
     * passes the map object to onData unchanged.
     */
    public void LoadTownNowInCity(String citycode, LoadTownNowInCityByMapListener listener) {
        loading = true;
        dataLoaded = false;
        apiService.loadTownNowInCityByMap(citycode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<HashMap<String, TownNowItem>>() {
                    @Override
                    protected void onSuccess(HashMap<String, TownNowItem> baseBean) {
                        loading = false;
                        dataLoaded = true;
                        HashMap<String, TownNowItem> data = (HashMap<String, TownNowItem>) baseBean;
                        if (listener != null)
                            listener.onData(data);
                    }

                    @Override
                    protected void onError() {
                        loading = false;
                        dataLoaded = false;
                        if (listener != null)
                            listener.onFailed();
                    }
                });
    }

    /**
     * Returns one TownNowItem for citycode.
     */
    public void loadTownNowWeather(String citycode, LoadTownNowWeatherListener listener) {
        loading = true;
        dataLoaded = false;
        apiService.loadTownNowWeather(citycode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TownNowItem>() {
                    @Override
                    protected void onSuccess(TownNowItem baseBean) {
                        loading = false;
                        dataLoaded = true;
                        TownNowItem data = (TownNowItem) baseBean;
                        if (listener != null)
                            listener.onData(data);
                    }
                    @Override
                    protected void onError() {
                        loading = false;
                        dataLoaded = false;
                        if (listener != null)
                            listener.onFailed();
                    }
                });
    }

    /**
     * Uses the same listener and result type as loadTownNowWeather but calls a separate interface
     * method, so the two calls reach different request definitions for the same code.
     */
    public void loadTownNowWeatherForNotification(String citycode, LoadTownNowWeatherListener listener) {
        loading = true;
        dataLoaded = false;
        apiService.loadTownNowWeatherForNotification(citycode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TownNowItem>() {
                    @Override
                    protected void onSuccess(TownNowItem baseBean) {
                        loading = false;
                        dataLoaded = true;
                        TownNowItem data = (TownNowItem) baseBean;
                        if (listener != null)
                            listener.onData(data);
                    }

                    @Override
                    protected void onError() {
                        loading = false;
                        dataLoaded = false;
                        if (listener != null)
                            listener.onFailed();
                    }
                });
    }

    /**
     * Returns the two-day town forecast for citycode as one Town2Day object.
     */
    public void loadTown2Day(String citycode, LoadTown2DayListener listener) {
        loading = true;
        dataLoaded = false;
        apiService.loadTown2Day(citycode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Town2Day>() {
                    @Override
                    protected void onSuccess(Town2Day baseBean) {
                        loading = false;
                        dataLoaded = true;
                        Town2Day data = (Town2Day) baseBean;
                        if (listener != null)
                            listener.onData(data);
                    }

                    @Override
                    protected void onError() {
                        loading = false;
                        dataLoaded = false;
                        if (listener != null)
                            listener.onFailed();
                    }
                });
    }
    /**
     * Returns the one-week town forecast for citycode as one Town1Week object.
     */
    public void loadTown1Week(String citycode, LoadTown1WeekListener listener) {
        loading = true;
        dataLoaded = false;
        apiService.loadTown1Week(citycode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Town1Week>() {
                    @Override
                    protected void onSuccess(Town1Week baseBean) {
                        loading = false;
                        dataLoaded = true;
                        Town1Week data = (Town1Week) baseBean;
                        if (listener != null)
                            listener.onData(data);
                    }

                    @Override
                    protected void onError() {
                        loading = false;
                        dataLoaded = false;
                        if (listener != null)
                            listener.onFailed();
                    }
                });
    }

    /**
     * Fetches the app configuration as one AppConfigData and hands it to listener.onData. Like the
     * other loads, it resets the shared flags.
     */
    public void loadAppConfigData(LoadAppConfigDataListListener listener) {
        new StringBuilder("loadAppConfigData() called with: listener = [").append(listener).append("]");
        loading = true;
        dataLoaded = false;
        apiService.loadAppConfigData().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AppConfigData>() {
                    @Override
                    protected void onSuccess(AppConfigData baseBean) {
                        loading = false;
                        dataLoaded = true;
                        AppConfigData data = (AppConfigData) baseBean;
                        if (listener != null)
                            listener.onData(data);
                    }

                    @Override
                    protected void onError() {
                        loading = false;
                        dataLoaded = false;
                        if (listener != null)
                            listener.onFailed();
                    }
                });
    }

    /**
     * Fetches a URL wrapped in a UrlItem and hands it to LoadUrlListener. The two methods below
     * use the same listener and result type with other interface calls.
     */
    public void getForecastGeneralSituationUrl(LoadUrlListener listener) {
        new StringBuilder("getForecastGeneralSituationUrl() called with: listener = [").append(listener).append("]");
        loading = true;
        dataLoaded = false;
        apiService.getForecastGeneralSituationUrl().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UrlItem>() {
                    @Override
                    protected void onSuccess(UrlItem baseBean) {
                        loading = false;
                        dataLoaded = true;
                        UrlItem data = (UrlItem) baseBean;
                        if (listener != null)
                            listener.onData(data);
                    }

                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        disposable = d;
                        super.onSubscribe(d);
                    }
                    @Override
                    protected void onError() {
                        loading = false;
                        dataLoaded = false;
                        if (listener != null)
                            listener.onFailed();
                    }
                });
    }

    /**
     * Same UrlItem flow as getForecastGeneralSituationUrl, through
     * apiService.getForecastWeatherTaiwanAssistantUrl.
     */
    public void getForecastWeatherTaiwanAssistantUrl(LoadUrlListener listener) {
        new StringBuilder("getForecastGeneralSituationUrl() called with: listener = [").append(listener).append("]");
        loading = true;
        dataLoaded = false;
        apiService.getForecastWeatherTaiwanAssistantUrl().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UrlItem>() {
                    @Override
                    protected void onSuccess(UrlItem baseBean) {
                        loading = false;
                        dataLoaded = true;
                        UrlItem data = (UrlItem) baseBean;
                        if (listener != null)
                            listener.onData(data);
                    }

                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        disposable = d;
                        super.onSubscribe(d);
                    }
                    @Override
                    protected void onError() {
                        loading = false;
                        dataLoaded = false;
                        if (listener != null)
                            listener.onFailed();
                    }
                });
    }
    /**
     * Same UrlItem flow as getForecastGeneralSituationUrl, through
     * apiService.getForecastWeatherTaiwan1WeekUrl.
     */
    public void getForecastWeatherTaiwan1WeekUrl(LoadUrlListener listener) {
        new StringBuilder("getForecastGeneralSituationUrl() called with: listener = [").append(listener).append("]");
        loading = true;
        dataLoaded = false;
        apiService.getForecastWeatherTaiwan1WeekUrl().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UrlItem>() {
                    @Override
                    protected void onSuccess(UrlItem baseBean) {
                        loading = false;
                        dataLoaded = true;
                        UrlItem data = (UrlItem) baseBean;
                        if (listener != null)
                            listener.onData(data);
                    }

                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        disposable = d;
                        super.onSubscribe(d);
                    }
                    @Override
                    protected void onError() {
                        loading = false;
                        dataLoaded = false;
                        if (listener != null)
                            listener.onFailed();
                    }
                });
    }


    /**
     * Starts the tide prediction image request and hands one TidePredictImage to listener.onData;
     * onSubscribe stores the disposable.
     */
    public void loadTidePredictImageListener(LoadTidePredictImageListener listener) {
        new StringBuilder("loadTidePredictImageListener() called with: listener = [").append(listener).append("]");
        loading = true;
        dataLoaded = false;
        apiService.getTidePredictImage().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TidePredictImage>() {
                    @Override
                    protected void onSuccess(TidePredictImage baseBean) {
                        loading = false;
                        dataLoaded = true;
                        TidePredictImage data = (TidePredictImage) baseBean;
                        if (listener != null)
                            listener.onData(data);
                    }

                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        disposable = d;
                        super.onSubscribe(d);
                    }
                    @Override
                    protected void onError() {
                        loading = false;
                        dataLoaded = false;
                        if (listener != null)
                            listener.onFailed();
                    }
                });
    }

    /**
     * Starts the analysis and prediction image request and passes the result on as a raw List,
     * whose element type comes from the interface declaration.
     */
    public void loadAnalysisPredictImageListener(LoadAnalysisPredictImageListener listener) {
        new StringBuilder("loadAnalysisPredictImageListener() called with: listener = [").append(listener).append("]");
        loading = true;
        dataLoaded = false;
        apiService.getAnalysisPredictImage().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List>() {
                    @Override
                    protected void onSuccess(List baseBean) {
                        loading = false;
                        dataLoaded = true;
                        List data = (List) baseBean;
                        if (listener != null)
                            listener.onData(data);
                    }

                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        disposable = d;
                        super.onSubscribe(d);
                    }
                    @Override
                    protected void onError() {
                        loading = false;
                        dataLoaded = false;
                        if (listener != null)
                            listener.onFailed();
                    }
                });
    }

    public void loadEarthQuakeEEW(LoadEarthQuakeEEWListener listener) {
    }
}
