/*
 * Builds one Retrofit service for the app-config endpoint and offers a call that posts version,
 * app, place and location fields, then hands the parsed AppConfigData to a listener. The
 * constructor sets up an OkHttp client with a 50 MiB disk cache and the headerInterceptor. That
 * interceptor reads the user agent, client version and maxAge fields on every request, so the
 * setters affect all later requests. Results arrive on the Android main thread, and a null result
 * or any error becomes listener.onFailed().
 */
package com.drameto.TaiwanWeatherInformation.appconfig;

import android.content.Context;

import com.drameto.common.model.AppConfigData;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AppConfigApiClient {
    private final static String TAG = AppConfigApiClient.class.getSimpleName();

    private boolean debugMode = false;
    /**
     * Seconds a cached response may be old and still be used. It is set from the constructor and
     * sent with each request.
     */
    private int maxAge = 10;
    private int defaultMaxAge = 86400;
    private Context context;
    private String apiHost, apiUserAgent, apiClientVersion;

    private AppConfigAPIInterface apiService;

    /**
     * host must be a full base URL ending in '/', since Retrofit rejects any other base URL when
     * build() runs. context supplies the external cache directory.
     */
    public AppConfigApiClient(Context context, String host, String userAgent, String clientVersion, int maxAge, boolean isDebug){
        this.context = context;
        this.apiHost = host;
        this.apiUserAgent = userAgent;
        this.apiClientVersion = clientVersion;
        this.debugMode = isDebug;
        this.maxAge = maxAge;

        File httpCacheDirectory = new File(context.getExternalCacheDir(), "HttpCache");
        // 50 * 1024 * 1024 = 52,428,800 bytes, the most the HttpCache directory may hold before
        // OkHttp evicts old entries.
        Cache cache = new Cache(httpCacheDirectory, 50 * 1024 * 1024);

        OkHttpClient client;
        // Full request and response bodies are logged only in debug mode. Interceptors run in the
        // order they are added, so the logger sees each request before headerInterceptor adds its
        // headers.
        if (debugMode) {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            // headerInterceptor is set by its field initializer, which Java runs before this
            // constructor body, so it is non-null here even though it is declared further down.
            client = new OkHttpClient.Builder()
                    .cache(cache)
                    .addInterceptor(httpLoggingInterceptor)
                    .addInterceptor(headerInterceptor)
                    .build();

        } else {
            client = new OkHttpClient.Builder()
                    .cache(cache)
                    .addInterceptor(headerInterceptor)
                    .build();
        }

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(apiHost)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client)
                .build();

        // apiService is the only path to the network, so loadAppConfigData depends on this
        // constructor having completed.
        apiService = retrofit.create(AppConfigAPIInterface.class);
    }

    /**
     * Adds User-Agent, X-Client-Version and cache headers to each outgoing request, reading the
     * fields at call time.
     */
    private Interceptor headerInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request originRequest = chain.request();
            Request.Builder originRequestBuilder = originRequest.newBuilder();
            originRequestBuilder.addHeader("User-Agent", apiUserAgent);
            originRequestBuilder.addHeader("X-Client-Version", apiClientVersion);
            originRequestBuilder.addHeader("Cache-Control", "public, max-age=" + maxAge);

            // cacheControl() replaces the Cache-Control header added above. With maxAge 10 the
            // request carries max-age=10, and the cache may answer with a stored response up to 10
            // seconds old. Method, body and URL are copied unchanged.
            Request newRequest = originRequestBuilder
                    .method(originRequest.method(), originRequest.body())
                    .url(originRequest.url())
                    .cacheControl(new CacheControl.Builder().maxAge(maxAge, TimeUnit.SECONDS).build())
                    .build();

            return chain.proceed(newRequest);
        }
    };


    // ======================= Getter & Setter ==============================

    public String getAPI_HOST() {
        return apiHost;
    }

    public String getAPI_USER_AGENT() {
        return apiUserAgent;
    }

    /**
     * Takes effect from the next request, since headerInterceptor reads this field each time.
     */
    public void setAPI_USER_AGENT(String API_USER_AGENT) {
        this.apiUserAgent = API_USER_AGENT;
    }

    public String getAPI_CLIENT_VERSION() {
        return apiClientVersion;
    }

    public void setAPI_CLIENT_VERSION(String API_CLIENT_VERSION) {
        this.apiClientVersion = API_CLIENT_VERSION;
    }

    public boolean isDebug() {
        return debugMode;
    }

    /**
     * Posts all ten fields form-encoded on an IO thread. The listener, if not null, gets onLoaded
     * or onFailed on the main thread.
     */
    public void loadAppConfigData(String version, String versionCode,
                                         String appName,
                                         String cityId, String townId,
                                         String cityName, String townName,
                                         String lat, String lng,
                                         String data,
                                         final AppConfigDataListListener listener){

        new StringBuilder("loadAppConfigData() called with: version = [").append(version).append("], versionCode = [").append(versionCode).append("], appName = [").append(appName).append("], cityId = [").append(cityId).append("], townId = [").append(townId).append("], cityName = [").append(cityName).append("], townName = [").append(townName).append("], lat = [").append(lat).append("], lng = [").append(lng).append("], data = [").append(data).append("], listener = [").append(listener).append("]").toString();
        apiService.loadAppConfigData(version, versionCode, appName, cityId, townId, cityName,
                townName, lat, lng, data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<AppConfigData>() {
                    @Override
                    public void call(AppConfigData data) {
                        new StringBuilder("call() called with: data = [").append(data).append("]").toString();
                        // A null result is treated the same as an error.
                        if (data == null) {
                            if (listener != null)
                                listener.onFailed();
                        } else {
                            if(listener!=null) listener.onLoaded(data);

                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Network failures, HTTP error codes and parse errors all end here, and
                        // the Throwable itself is not passed on.
                        if (listener != null) listener.onFailed();
                    }
                }, new Action0() {
                    @Override
                    public void call() {
                    }
                });
    }
}
