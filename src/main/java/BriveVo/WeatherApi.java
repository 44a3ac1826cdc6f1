/*
 * Declares the Retrofit routes the app calls. Each returns an RxJava Single, which sends its
 * request only when subscribed and then emits one parsed response or an error. Routes are grouped
 * by area: app config and catalogs, current conditions and forecasts per town or county, forecast
 * summaries, latest-list feeds, forecast and observation images, the observation feeds and the
 * device registration and receipt posts. Many GETs come in pairs whose second member repeats the
 * same path and parameters and adds only the X-KNY-Force-Network: 1 header, so the caller chooses
 * between them. Two methods take a complete URL instead of a relative route.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.cap.CapMessages;
import com.drameto.TaiwanWeatherInformation.common.model.appconfig.AppConfig;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.CountyNow;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.Forecast;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.ForecastCountyAll;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.ForecastSummary;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.TownNow;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.device.DeviceRegisterRequest;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.device.DeviceRegisterResponse;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.eewtest.EewTestApplyRequest;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.eewtest.EewTestApplyResponse;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.eewtest.EewTestReceiptRequest;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.eewtest.EewTestReceiptResponse;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.image.ImageIndex;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.AirQualityCatalog;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.AirQualityLatest;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.AirQualitySeries;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.RadiationCatalog;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.RadiationLatest;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.RadiationSeries;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.RainfallCatalog;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.RainfallLatest;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.UviCatalog;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.UviLatest;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.UviSeries;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.WeatherCatalog;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.WeatherLatest;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.offline.ListChunk;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.offline.ListLatest;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.receipts.MessageReceiptRequest;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.receipts.MessageReceiptResponse;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.store.StoreCatalog;

import io.reactivex.Single;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The app API (base https://api.example/v1/ by default; UrlRoutingInterceptor rewrites each path
 * through the remote URL table). Calls are RxJava singles.
 */
public interface WeatherApi {

    //------------------------------Config------------------------------//
    @GET("app-config")
    Single<AppConfig> getAppConfig();

    /**
     * Returns the raw body unparsed, so the caller must read and close it.
     */
    @GET("android/menu")
    Single<ResponseBody> getMenu();

    @GET("store/catalog")
    Single<StoreCatalog> getStoreCatalog();

    /** The app's announcements (AnnouncementRepository), newest first; a JSON array. */
    @GET("announcements")
    Single<java.util.List<Announcement>> getAnnouncements();

    //------------------------------Weather------------------------------//
    @GET("weather/now/town/{townCode}")
    Single<TownNow> getTownNow(@Path("townCode") String townCode);

    /**
     * Same route and path value as getTownNow; the only difference is the X-KNY-Force-Network: 1
     * header. Every Forced method below follows this pattern with its plain sibling.
     */
    @GET("weather/now/town/{townCode}")
    @Headers("X-KNY-Force-Network: 1")
    Single<TownNow> getTownNowForced(@Path("townCode") String townCode);

    /**
     * County variants take countyCode as a path segment and otherwise have the same shape as the
     * town routes.
     */
    @GET("weather/now/county/{countyCode}")
    Single<CountyNow> getCountyNow(@Path("countyCode") String countyCode);

    @GET("weather/now/county/{countyCode}")
    @Headers("X-KNY-Force-Network: 1")
    Single<CountyNow> getCountyNowForced(@Path("countyCode") String countyCode);

    /**
     * range is sent as a query parameter, and Retrofit leaves a null range out of the URL
     * entirely.
     */
    @GET("weather/forecast/county/{countyCode}")
    Single<Forecast> getCountyForecast(@Path("countyCode") String countyCode, @Query("range") String range);

    @GET("weather/forecast/county/{countyCode}")
    @Headers("X-KNY-Force-Network: 1")
    Single<Forecast> getCountyForecastForced(@Path("countyCode") String countyCode, @Query("range") String range);

    /**
     * Same forecast path without a county segment, parsed as ForecastCountyAll.
     */
    @GET("weather/forecast/county")
    Single<ForecastCountyAll> getCountyForecastAll(@Query("range") String range);

    /**
     * Forced twin of getCountyForecastAll, and range works the same way.
     */
    @GET("weather/forecast/county")
    @Headers("X-KNY-Force-Network: 1")
    Single<ForecastCountyAll> getCountyForecastAllForced(@Query("range") String range);

    @GET("weather/forecast/town/{townCode}")
    Single<Forecast> getTownForecast(@Path("townCode") String townCode, @Query("range") String range);

    /**
     * Retrofit URL-encodes the townCode path value by default, so a slash in it cannot add a path
     * segment.
     */
    @GET("weather/forecast/town/{townCode}")
    @Headers("X-KNY-Force-Network: 1")
    Single<Forecast> getTownForecastForced(@Path("townCode") String townCode, @Query("range") String range);

    //------------------------------Forecast Summary------------------------------//
    @GET("weather/forecast/summary/assistant")
    Single<ForecastSummary> getForecastSummary(@Query("countyCode") String countyCode);

    /**
     * countyCode here is a query parameter rather than a path segment.
     */
    @GET("weather/forecast/summary/assistant")
    @Headers("X-KNY-Force-Network: 1")
    Single<ForecastSummary> getForecastSummaryForced(@Query("countyCode") String countyCode);

    /**
     * The caller supplies the whole address. Retrofit uses an absolute URL as given and resolves a
     * relative one against the base URL.
     */
    @GET
    Single<ForecastSummary> getForecastSummaryByUrl(@Url String fullUrl);

    //------------------------------Latest------------------------------//
    @GET("{type}/latest.json")
    Single<ListLatest> getLatestList(@Path("type") String type);

    /** The CAP disaster warnings of the message centre tab (AppRepository); no address for them is
     * named anywhere in the app, so this route follows the other feeds' latest.json. */
    @GET("cap/latest.json")
    Single<CapMessages> getCapMessages();

    //------------------------------Forecast Image------------------------------//
    @GET("weather/forecast/image/analysis")
    Single<ImageIndex> getAnalysisImage();

    /**
     * Each image route takes no parameters and returns an ImageIndex.
     */
    @GET("weather/forecast/image/surface-chart")
    Single<ImageIndex> getSurfaceChartImage();

    @GET("weather/forecast/image/tide")
    Single<ImageIndex> getTideImage();

    //------------------------------Observe Image------------------------------//
    @GET("weather/observe/image/satellite")
    Single<ImageIndex> getSatelliteImage();

    @GET("weather/observe/image/rainfall")
    Single<ImageIndex> getRainfallImage();

    @GET("weather/observe/image/temperature")
    Single<ImageIndex> getTemperatureImage();

    @GET("weather/observe/image/radar")
    Single<ImageIndex> getRadarImage();

    @GET("weather/observe/image/lightning")
    Single<ImageIndex> getLightningImage();

    //------------------------------Observe Radiation------------------------------//
    @GET("weather/observe/radiation/latest")
    @Headers("X-KNY-Force-Network: 1")
    Single<RadiationLatest> getRadiationLatestForced();

    /**
     * The observation feeds share a pattern of latest, series and stations routes. Rainfall and
     * weather have no series route, and rainfall has no Forced latest.
     */
    @GET("weather/observe/radiation/latest")
    Single<RadiationLatest> getRadiationLatest();

    /**
     * Series and stations routes take no parameters.
     */
    @GET("weather/observe/radiation/series")
    Single<RadiationSeries> getRadiationSeries();

    @GET("weather/observe/radiation/stations")
    Single<RadiationCatalog> getRadiationStations();

    //------------------------------Observe Rainfall------------------------------//
    @GET("weather/observe/rainfall/latest")
    Single<RainfallLatest> getRainfallLatest();

    @GET("weather/observe/rainfall/stations")
    Single<RainfallCatalog> getRainfallStations();

    //------------------------------Observe UVI------------------------------//
    @GET("weather/observe/uvi/latest")
    @Headers("X-KNY-Force-Network: 1")
    Single<UviLatest> getUviLatestForced();

    @GET("weather/observe/uvi/latest")
    Single<UviLatest> getUviLatest();

    @GET("weather/observe/uvi/series")
    Single<UviSeries> getUviSeries();

    @GET("weather/observe/uvi/stations")
    Single<UviCatalog> getUviStations();

    //------------------------------Observe Weather------------------------------//
    @GET("weather/observe/weather/latest")
    @Headers("X-KNY-Force-Network: 1")
    Single<WeatherLatest> getWeatherLatestForced();

    @GET("weather/observe/weather/latest")
    Single<WeatherLatest> getWeatherLatest();

    @GET("weather/observe/weather/stations")
    Single<WeatherCatalog> getWeatherStations();

    //------------------------------Observe Air Quality------------------------------//
    @GET("weather/observe/air-quality/latest")
    @Headers("X-KNY-Force-Network: 1")
    Single<AirQualityLatest> getAirQualityLatestForced();

    @GET("weather/observe/air-quality/latest")
    Single<AirQualityLatest> getAirQualityLatest();

    @GET("weather/observe/air-quality/series")
    Single<AirQualitySeries> getAirQualitySeries();

    @GET("weather/observe/air-quality/stations")
    Single<AirQualityCatalog> getAirQualityStations();

    //------------------------------Device------------------------------//
    @Headers("X-KNY-Force-Network: 1")
    @POST("device/register")
    Single<DeviceRegisterResponse> postDeviceRegister(@Body DeviceRegisterRequest body);

    /**
     * POST bodies are serialized by the converter configured on the Retrofit instance. Every
     * device POST carries the force-network header.
     */
    @POST("device/eew/test/applications")
    @Headers("X-KNY-Force-Network: 1")
    Single<EewTestApplyResponse> postEewTestApply(@Body EewTestApplyRequest body);

    @POST("device/eew/test/receipts")
    @Headers("X-KNY-Force-Network: 1")
    Single<EewTestReceiptResponse> postEewTestReceipt(@Body EewTestReceiptRequest body);

    /**
     * As with the other calls, a non-2xx reply reaches the subscriber as an error rather than as a
     * parsed response.
     */
    @POST("device/messages/receipts")
    @Headers("X-KNY-Force-Network: 1")
    Single<MessageReceiptResponse> postMessageReceipts(@Body MessageReceiptRequest body);

    /**
     * Like getForecastSummaryByUrl, this takes a complete URL instead of a route, and the response
     * is parsed as one ListChunk.
     */
    @GET
    Single<ListChunk> getListChunk(@Url String url);
}
