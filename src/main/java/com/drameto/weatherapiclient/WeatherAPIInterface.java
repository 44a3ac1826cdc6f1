/*
 * Declares the backend's HTTP endpoints as Retrofit methods that return RxJava Observables,
 * resolved against the base URL of the Retrofit instance that builds this interface. Most GET
 * calls share the path api and choose a dataset through the action query value, with API_VERSION
 * sent as v. Methods that take an id add it as one more query parameter. The three
 * eew-test-message calls each carry a token: one POSTs form fields to request a message, one
 * reports a received message by its sn, and one GETs status. Each response body is converted into
 * the declared model type by the converter registered on Retrofit.
 */
package com.drameto.weatherapiclient;

import com.drameto.weatherapiclient.model.CapItem;
import com.drameto.weatherapiclient.model.JsonResult;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.news.NewsItem;
import com.drameto.weatherapiclient.model.UrlItem;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.videos.VideoItem;
import com.drameto.weatherapiclient.model.analysisAndPredictImage.AnalysisPredictImageItem;
import com.drameto.weatherapiclient.model.appconfig.AppConfigData;
import com.drameto.weatherapiclient.model.earthquake.EarthquakeReportItem;
import com.drameto.weatherapiclient.model.forecast.city.ForecastCity36HourData;
import com.drameto.weatherapiclient.model.forecast.city.ForecastCity36HourItem;
import com.drameto.weatherapiclient.model.forecast.city.ForecastCityOneWeekItem;
import com.drameto.weatherapiclient.model.forecast.city.ForecastCityWeatherAssistantItem;
import com.drameto.weatherapiclient.model.forecast.town.Town1Week;
import com.drameto.weatherapiclient.model.forecast.town.Town2Day;
import com.drameto.weatherapiclient.model.forecast.town.TownNowItem;
import com.drameto.weatherapiclient.model.observe.AirQualityAllData;
import com.drameto.weatherapiclient.model.observe.AirQualityDataLast;
import com.drameto.weatherapiclient.model.observe.ERMIAllData;
import com.drameto.weatherapiclient.model.observe.ERMIDataLast;
import com.drameto.weatherapiclient.model.observe.ObserveWeatherNowItem;
import com.drameto.weatherapiclient.model.observe.RainfallAllData;
import com.drameto.weatherapiclient.model.observe.UVIAllData;
import com.drameto.weatherapiclient.model.observe.UVIDataLast;
import com.drameto.weatherapiclient.model.observeImage.CWBObserveImageData;
import com.drameto.weatherapiclient.model.store.KnyStoreData;
import com.drameto.weatherapiclient.model.tidePredictImage.TidePredictImage;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface WeatherAPIInterface {

    /**
     * Must remain a compile-time constant, because the annotation values below are built by
     * concatenating it. Changing it moves every api and eew-test-message call to the new v.
     */
    String API_VERSION = "20191229";

    /**
     * Resolves to api?v=20191229&action=FORECAST_GENERAL_SITUATION relative to the base URL; the
     * three Url methods all return a UrlItem.
     */
    @GET("api?v="+ API_VERSION +"&action=FORECAST_GENERAL_SITUATION")
    Observable<UrlItem> getForecastGeneralSituationUrl();

    @GET("api?v="+ API_VERSION +"&action=FORECAST_WEATHER_TAIWAN_1_WEEK")
    Observable<UrlItem> getForecastWeatherTaiwan1WeekUrl();

    @GET("api?v="+ API_VERSION +"&action=FORECAST_WEATHER_TAIWAN_ASSISTANT")
    Observable<UrlItem> getForecastWeatherTaiwanAssistantUrl();

    @GET("api?v="+ API_VERSION +"&action=KNY_STORE")
    Observable<KnyStoreData> getKnyStore();

    /**
     * Same response type as getKnyStore; only the action value KNY_STORE_TEST differs.
     */
    @GET("api?v="+ API_VERSION +"&action=KNY_STORE_TEST")
    Observable<KnyStoreData> getKnyStoreTest();

    /**
     * Uses its own fixed v instead of API_VERSION, so changing API_VERSION leaves this request
     * unchanged.
     */
    @GET("appconfig?v=20180614")
    Observable<AppConfigData> loadAppConfigData();

    @GET("api?v="+ API_VERSION +"&action=CAP")
    Observable<List<CapItem>> loadCapMessageList();

    /* ====================== 影片 */
    @GET("api?v="+ API_VERSION +"&action=WEATHER_VIDEO")
    Observable<List<VideoItem>> loadWeatherVideoList();

    @GET("api?v="+ API_VERSION +"&action=WEATHER_NEWS")
    Observable<List<NewsItem>> loadWeatherNewsList();
    /* ======================= 鄉鎮當前 */
    @GET("api?v="+ API_VERSION +"&action=TOWN_NOW_IN_CITY")
    Observable<HashMap<String,TownNowItem>> loadTownNowInCityByMap(@Query("id") String id);


    @GET("api?v="+ API_VERSION +"&action=FORECAST_TOWN_2DAY")
    Observable<Town2Day> loadTown2Day(@Query("id") String id);

    @GET("api?v="+ API_VERSION +"&action=FORECAST_TOWN_1_WEEK")
    Observable<Town1Week> loadTown1Week(@Query("id") String id);

    @GET("api?v="+ API_VERSION +"&action=TOWN_NOW")
    Observable<TownNowItem> loadTownNowWeather(@Query("id") String id);

    /**
     * The only difference from loadTownNowWeather is the bare for_notification parameter, which
     * has no value.
     */
    @GET("api?v="+ API_VERSION +"&action=TOWN_NOW&for_notification")
    Observable<TownNowItem> loadTownNowWeatherForNotification(@Query("id") String id);
    //====================================================

    //各測站目前氣象觀測資料查詢
    @GET("api?v="+ API_VERSION +"&action=OBSERVE_WEATHER_NOW")
    Observable<List<ObserveWeatherNowItem>> loadObserveWeatherData();


    //空品
    @GET("api?v="+ API_VERSION +"&action=OBSERVE_EPA_AIR_QUALITY")
    Observable<AirQualityAllData> loadAirQualityData();

    /**
     * The _LAST variant of air quality, UVI and ERMI returns a list of records, while the plain
     * variant returns one aggregate object.
     */
    @GET("api?v="+ API_VERSION +"&action=OBSERVE_EPA_AIR_QUALITY_LAST")
    Observable<List<AirQualityDataLast>> loadAirQualityLastData();



    //紫外線
    @GET("api?v="+ API_VERSION +"&action=OBSERVE_EPA_UVI")
    Observable<UVIAllData> loadUVIData();

    /**
     * Same pairing as air quality: the plain call gives UVIAllData and this call gives a list.
     */
    @GET("api?v="+ API_VERSION +"&action=OBSERVE_EPA_UVI_LAST")
    Observable<List<UVIDataLast>> loadUVIDataLast();

    //輻射
    @GET("api?v="+ API_VERSION +"&action=OBSERVE_AEC_ERMI")
    Observable<ERMIAllData> loadERMIData();

    /**
     * Same pairing again, for ERMIAllData and the list of ERMIDataLast.
     */
    @GET("api?v="+ API_VERSION +"&action=OBSERVE_AEC_ERMI_LAST")
    Observable<List<ERMIDataLast>> loadERMIDataLast();


    //雨量
    @GET("api?v="+ API_VERSION +"&action=OBSERVE_RAINFALL_STATION")
    Observable<RainfallAllData> loadRainfall();

    //地震
    @GET("api?v="+ API_VERSION +"&action=EARTHQUAKE_REPORT_TAIWAN")
    Observable<List<EarthquakeReportItem>> loadEarthquakeReport();


    //天氣預報-全部縣市三十六小時天氣預報
    @GET("api?v="+ API_VERSION +"&action=FORECAST_ALL_CITY_36_HOUR")
    Observable<ForecastCity36HourData> loadForecastAllCity36Hours();


    //天氣預報-三十六小時天氣預報
    @GET("api?v="+ API_VERSION +"&action=FORECAST_CITY_36_HOUR")
    Observable<List<ForecastCity36HourItem>> loadForecastCity36Hours(@Query("id") String id);


    //天氣預報-單一縣市一週預報
    @GET("api?v="+ API_VERSION +"&action=FORECAST_CITY_1_WEEK")
    Observable<List<ForecastCityOneWeekItem>> loadForecastCityOneWeek(@Query("id") String id);


    //天氣預報-單一縣市天氣小幫手
    @GET("api?v="+ API_VERSION +"&action=FORECAST_CITY_WEATHER_ASSISTANT")
    Observable<ForecastCityWeatherAssistantItem> loadForecastCityWeatherAssistant(@Query("id") String id);


    //地面天氣圖
    @GET("api?v="+ API_VERSION +"&action=FORECAST_GROUND_WEATHER_IMAGE")
    Observable<CWBObserveImageData> loadForecastGroundWeatherImage();

    //溫度、降雨、雲圖、雷達
    @GET("api?v="+ API_VERSION +"&action=OBSERVE_IMAGE_TEMPERTURE")
    Observable<CWBObserveImageData> loadCWBObserveImageTemperture();

    /**
     * The ground weather image and all four observation image actions parse into
     * CWBObserveImageData, so a change to that model affects all five calls.
     */
    @GET("api?v="+ API_VERSION +"&action=OBSERVE_IMAGE_RAINFALL")
    Observable<CWBObserveImageData> loadCWBObserveImageRainfall();

    @GET("api?v="+ API_VERSION +"&action=OBSERVE_IMAGE_SATELLITE")
    Observable<CWBObserveImageData> loadCWBObserveImageSatellite();

    @GET("api?v="+ API_VERSION +"&action=OBSERVE_IMAGE_RADAR")
    Observable<CWBObserveImageData> loadCWBObserveImageRadar();

    /**
     * Unlike the image calls above, this one parses into a list of AnalysisPredictImageItem.
     */
    @GET("api?v="+ API_VERSION +"&action=ANALYSIS_PREDICT_IMAGE")
    Observable<List<AnalysisPredictImageItem>> getAnalysisPredictImage();

    @GET("api?v="+ API_VERSION +"&action=TIDE_PREDICT_IMAGE")
    Observable<TidePredictImage> getTidePredictImage();


    @FormUrlEncoded
    @POST("eew-test-message/recevied?v=" + API_VERSION)
    Observable<JsonResult> receviedEEWTestMessage(@Field("sn") String sn , @Field("token") String token);

    @FormUrlEncoded
    @POST("eew-test-message/request?v=" + API_VERSION)
    Observable<JsonResult> requestEEWTestMessage(@Field("token") String token,
                                          @Field("app_version") int app_version,
                                          @Field("app_version_name") String app_version_name,
                                          @Field("android_version") String android_version,
                                          @Field("device_BRAND") String device_BRAND,
                                          @Field("device_MODEL") String device_MODEL,
                                          @Field("lat") float lat,
                                          @Field("lng") float lng,
                                          @Field("city") String city,
                                          @Field("town") String town,
                                          @Field("device_info") String device_info);


    /**
     * Unlike the two POSTs, this call passes token as a URL query parameter, so it appears in the
     * request URL after v.
     */
    @GET("eew-test-message/status?v=" + API_VERSION)
    Observable<JsonResult> getEEWTestMessageStatus(@Query("token") String token);



}
