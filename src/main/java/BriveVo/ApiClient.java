package BriveVo;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's API client: one Retrofit WeatherApi on the built-in base https://api.example/v1/,
 * over an OkHttp client whose first interceptor routes each known path through the remote URL
 * table (ApiUrlRegistry) and whose second fails the built-in host over with backoff. postBody
 * sends raw JSON POSTs (check-ins, purchases, legacy ids) the same way.
 */
public final class ApiClient {
    public static final String BASE_URL = "https://api.example/v1/";
    // The built-in hosts the failover interceptor may use, in order.
    public static final List<String> BUILT_IN_HOSTS = Collections.singletonList("https://api.example/");
    public static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    // URL substring → label, for logs: which kind of data a URL fetches.
    public static final Map<String, String> cacheRegistry = new LinkedHashMap<>();

    static {
        cacheRegistry.put("/quake/", "quake");
        cacheRegistry.put("/eew/", "eew");
        cacheRegistry.put("/news/", "news");
        cacheRegistry.put("/videos/", "videos");
    }

    public static ApiClient instance;

    public final Context context;
    // Tells the interceptors whether the device is online (a failure then blames the network).
    public final ContextBooleanSupplier network;
    // Backoff state of the built-in hosts.
    public final BackoffTracker backoff;
    public final Cache httpCache;
    public final OkHttpClient httpClient;
    public final WeatherApi api;

    public ApiClient(Context context) {
        this.context = context;
        this.network = new ContextBooleanSupplier(context);
        this.backoff = new BackoffTracker(BUILT_IN_HOSTS, "hosts", ApiUrlRegistry.responseCache);
        this.httpCache = new Cache(new File(context.getCacheDir(), "api_http_cache"), 10L * 1024 * 1024);
        this.httpClient = new OkHttpClient.Builder()
                .cache(this.httpCache)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(new UrlRoutingInterceptor(this, 0))
                .addInterceptor(new UrlRoutingInterceptor(this, 1))
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(this.httpClient)
                .addConverterFactory(GsonConverterFactory.create(GsonProvider.gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        this.api = retrofit.create(WeatherApi.class);
    }

    // Synchronized on the class, so readers that lock ApiClient.class see a finished instance.
    public static synchronized ApiClient getInstance(Context context) {
        if (instance == null) {
            instance = new ApiClient(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Drops every cached API response (the HTTP cache on disk), so the next requests go to the
     * network. Nothing happens before the client was first created.
     */
    public static void clearCache() throws java.io.IOException {
        ApiClient client;
        synchronized (ApiClient.class) {
            client = instance;
        }
        if (client != null) {
            client.httpCache.evictAll();
        }
    }

    /**
     * POSTs the JSON bytes to the path under the base URL (e.g. "device/checkins"), with the given
     * extra headers (may be null), and waits for the answer. A network failure throws IOException.
     */
    public final EvalOutcome postBody(byte[] json, String path, Map<String, String> headers) throws IOException {
        Request.Builder builder = new Request.Builder()
                .url(BASE_URL + path)
                .post(RequestBody.create(json, JSON));
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        try (Response response = this.httpClient.newCall(builder.build()).execute()) {
            ResponseBody body = response.body();
            return new EvalOutcome(response.code(), body == null ? "" : body.string());
        }
    }

    // Loads app-config in the background and answers on the main thread.
    public final void fetchConfig(ApiCallback callback) {
        this.api.getAppConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, error -> callback.onError(String.valueOf(error.getMessage())));
    }

    /**
     * The readings of the weather station nearest to a position: the station catalog and the
     * latest readings are joined by NearestStationFinder; forceNetwork skips the cached latest
     * readings. The answer comes on the main thread (an empty result is an error). The returned
     * handle's refresh() cancels the request.
     */
    public final NearestWeatherTask fetchByLocationAsync(double latitude, double longitude, boolean forceNetwork, ApiCallback callback) {
        NearestStationFinder finder = new NearestStationFinder(latitude, longitude, 0);
        io.reactivex.disposables.Disposable request = io.reactivex.Single.zip(
                        this.api.getWeatherStations(),
                        forceNetwork ? this.api.getWeatherLatestForced() : this.api.getWeatherLatest(),
                        (catalog, latest) -> finder.apply(catalog, latest))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NearestStationCallback(callback, 0)::accept, new NearestStationCallback(callback, 1)::accept);
        return new NearestWeatherTask(30, request);
    }

    /**
     * The UV index of the station nearest to a position: the UV station catalog and the latest
     * readings are joined by NearestStationFinder (mode 1); forceNetwork skips the cached latest
     * readings. The answer (null when no station has a reading) or the failure reaches callback on
     * the main thread.
     */
    public final void loadUviNear(double latitude, double longitude, boolean forceNetwork, ApiCallback callback) {
        NearestStationFinder finder = new NearestStationFinder(latitude, longitude, 1);
        io.reactivex.Single.zip(
                        this.api.getUviStations(),
                        forceNetwork ? this.api.getUviLatestForced() : this.api.getUviLatest(),
                        (catalog, latest) -> java.util.Optional.ofNullable(finder.apply(catalog, latest)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(nearest -> callback.onSuccess(nearest.orElse(null)),
                        error -> callback.onError(String.valueOf(error.getMessage())));
    }

    /**
     * The latest air-quality readings of every station, joined with the station catalog
     * (WeatherDataMapper 25: a list of AirQualityDataLast); forceNetwork skips the cached latest
     * readings. The list or the failure reaches listener on the main thread.
     */
    public final void fetch(boolean forceNetwork, ApiCallback listener) {
        io.reactivex.Single.zip(
                        this.api.getAirQualityStations(),
                        forceNetwork ? this.api.getAirQualityLatestForced() : this.api.getAirQualityLatest(),
                        new WeatherDataMapper(25))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onSuccess, error -> listener.onError(NotificationUtils.getErrorMessage(error)));
    }

    /**
     * The latest environmental radiation readings of every station, joined with the station
     * catalog (WeatherDataMapper 23: a list of ERMIDataLast); otherwise as fetch.
     */
    public final void enqueue(boolean forceNetwork, ApiCallback listener) {
        io.reactivex.Single.zip(
                        this.api.getRadiationStations(),
                        forceNetwork ? this.api.getRadiationLatestForced() : this.api.getRadiationLatest(),
                        new WeatherDataMapper(23))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onSuccess, error -> listener.onError(NotificationUtils.getErrorMessage(error)));
    }

    /**
     * Resolves url against base, e.g. ("https://h/v1/quake/latest.json", "c-3.json") gives
     * "https://h/v1/quake/c-3.json". Null when either is not an http(s) URL.
     */
    public static String resolveHost(String base, String url) {
        HttpUrl baseUrl = HttpUrl.parse(base);
        if (baseUrl == null) {
            return null;
        }
        HttpUrl resolved = baseUrl.resolve(url);
        return resolved == null ? null : resolved.toString();
    }
}
