package BriveVo;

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

public interface WeatherApi {

    //------------------------------Config------------------------------//
    @Get("app-config")
    Call<AppConfig> getAppConfig();

    @Get("android/menu")
    Call<MenuItems> getMenu();

    @Get("store/catalog")
    Call<StoreCatalog> getStoreCatalog();

    //------------------------------Weather------------------------------//
    @Get("weather/now/town/{townCode}")
    Call<TownNow> getTownNow(@Path("townCode") String townCode);

    /**
     * Same path and parameter as getTownNow. The only difference is the force-network header, so
     * the two declarations must be changed together.
     */
    @Get("weather/now/town/{townCode}")
    @Headers("X-KNY-Force-Network: 1")
    Call<TownNow> getTownNowForced(@Path("townCode") String townCode);

    @Get("weather/now/county/{countyCode}")
    Call<CountyNow> getCountyNow(@Path("countyCode") String countyCode);

    /**
     * Twin of getCountyNow that differs only by the force-network header.
     */
    @Get("weather/now/county/{countyCode}")
    @Headers("X-KNY-Force-Network: 1")
    Call<CountyNow> getCountyNowForced(@Path("countyCode") String countyCode);

    /**
     * range goes into the query string, not the path. Every forecast endpoint takes the same range
     * argument.
     */
    @Get("weather/forecast/county/{countyCode}")
    Call<Forecast> getCountyForecast(@Path("countyCode") String countyCode, @Query("range") String range);

    /**
     * Twin of getCountyForecast with the force-network header. Keep the path and both parameters
     * identical.
     */
    @Get("weather/forecast/county/{countyCode}")
    @Headers("X-KNY-Force-Network: 1")
    Call<Forecast> getCountyForecastForced(@Path("countyCode") String countyCode, @Query("range") String range);

    /**
     * Without a county code in the path, this endpoint returns ForecastCountyAll instead of a
     * single Forecast.
     */
    @Get("weather/forecast/county")
    Call<ForecastCountyAll> getCountyForecastAll(@Query("range") String range);

    /**
     * Twin of getCountyForecastAll that differs only by the force-network header.
     */
    @Get("weather/forecast/county")
    @Headers("X-KNY-Force-Network: 1")
    Call<ForecastCountyAll> getCountyForecastAllForced(@Query("range") String range);

    @Get("weather/forecast/town/{townCode}")
    Call<Forecast> getTownForecast(@Path("townCode") String townCode, @Query("range") String range);

    /**
     * Twin of getTownForecast with the force-network header.
     */
    @Get("weather/forecast/town/{townCode}")
    @Headers("X-KNY-Force-Network: 1")
    Call<Forecast> getTownForecastForced(@Path("townCode") String townCode, @Query("range") String range);

    //------------------------------Forecast Summary------------------------------//
    @Get("weather/forecast/summary/assistant")
    Call<ForecastSummary> getForecastSummary(@Query("countyCode") String countyCode);

    /**
     * Here countyCode is a query parameter, unlike the county endpoints above that put it in the
     * path.
     */
    @Get("weather/forecast/summary/assistant")
    @Headers("X-KNY-Force-Network: 1")
    Call<ForecastSummary> getForecastSummaryForced(@Query("countyCode") String countyCode);

    @Get
    Call<ForecastSummary> getForecastSummaryByUrl(@Url String fullUrl);

    //------------------------------Latest------------------------------//
    @Get("{type}/latest.json")
    Call<ListLatest> getLatestList(@Path("type") String type);

    //------------------------------Forecast Image------------------------------//
    @Get("weather/forecast/image/analysis")
    Call<ImageIndex> getAnalysisImage();

    @Get("weather/forecast/image/surface-chart")
    Call<ImageIndex> getSurfaceChartImage();

    @Get("weather/forecast/image/tide")
    Call<ImageIndex> getTideImage();

    //------------------------------Observe Image------------------------------//
    @Get("weather/observe/image/satellite")
    Call<ImageIndex> getSatelliteImage();

    @Get("weather/observe/image/rainfall")
    Call<ImageIndex> getRainfallImage();

    @Get("weather/observe/image/temperature")
    Call<ImageIndex> getTemperatureImage();

    @Get("weather/observe/image/radar")
    Call<ImageIndex> getRadarImage();

    @Get("weather/observe/image/lightning")
    Call<ImageIndex> getLightningImage();

    //------------------------------Observe Radiation------------------------------//
    @Get("weather/observe/radiation/latest")
    @Headers("X-KNY-Force-Network: 1")
    Call<RadiationLatest> getRadiationLatestForced();

    /**
     * In the radiation, UVI, weather and air-quality groups, the forced variant is declared first.
     * Declaration order has no effect on the requests.
     */
    @Get("weather/observe/radiation/latest")
    Call<RadiationLatest> getRadiationLatest();

    /**
     * The series and stations endpoints have no forced twin.
     */
    @Get("weather/observe/radiation/series")
    Call<RadiationSeries> getRadiationSeries();

    @Get("weather/observe/radiation/stations")
    Call<RadiationCatalog> getRadiationStations();

    //------------------------------Observe Rainfall------------------------------//
    @Get("weather/observe/rainfall/latest")
    Call<RainfallLatest> getRainfallLatest();

    @Get("weather/observe/rainfall/stations")
    Call<RainfallCatalog> getRainfallStations();

    //------------------------------Observe UVI------------------------------//
    @Get("weather/observe/uvi/latest")
    @Headers("X-KNY-Force-Network: 1")
    Call<UviLatest> getUviLatestForced();

    @Get("weather/observe/uvi/latest")
    Call<UviLatest> getUviLatest();

    @Get("weather/observe/uvi/series")
    Call<UviSeries> getUviSeries();

    @Get("weather/observe/uvi/stations")
    Call<UviCatalog> getUviStations();

    //------------------------------Observe Weather------------------------------//
    @Get("weather/observe/weather/latest")
    @Headers("X-KNY-Force-Network: 1")
    Call<WeatherLatest> getWeatherLatestForced();

    @Get("weather/observe/weather/latest")
    Call<WeatherLatest> getWeatherLatest();

    @Get("weather/observe/weather/stations")
    Call<WeatherCatalog> getWeatherStations();

    //------------------------------Observe Air Quality------------------------------//
    @Get("weather/observe/air-quality/latest")
    @Headers("X-KNY-Force-Network: 1")
    Call<AirQualityLatest> getAirQualityLatestForced();

    @Get("weather/observe/air-quality/latest")
    Call<AirQualityLatest> getAirQualityLatest();

    @Get("weather/observe/air-quality/series")
    Call<AirQualitySeries> getAirQualitySeries();

    @Get("weather/observe/air-quality/stations")
    Call<AirQualityCatalog> getAirQualityStations();

    //------------------------------Device------------------------------//
    @Headers("X-KNY-Force-Network: 1")
    @Post("device/register")
    Call<DeviceRegisterResponse> postDeviceRegister(@Body DeviceRegisterRequest body);

    @Post("device/eew/test/applications")
    @Headers("X-KNY-Force-Network: 1")
    Call<EewTestApplyResponse> postEewTestApply(@Body EewTestApplyRequest body);

    @Post("device/eew/test/receipts")
    @Headers("X-KNY-Force-Network: 1")
    Call<EewTestReceiptResponse> postEewTestReceipt(@Body EewTestReceiptRequest body);

    @Post("device/messages/receipts")
    @Headers("X-KNY-Force-Network: 1")
    Call<MessageReceiptResponse> postMessageReceipts(@Body MessageReceiptRequest body);

    /**
     * As with getForecastSummaryByUrl, the request target comes only from the url argument.
     */
    @Get
    Call<ListChunk> getListChunk(@Url String url);
}
