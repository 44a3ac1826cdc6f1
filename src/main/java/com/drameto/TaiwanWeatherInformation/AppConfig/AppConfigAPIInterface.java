/*
 * Declares the Retrofit endpoint that posts ten string fields form-encoded to AppConfigData and
 * parses the reply as AppConfigData, emitted through an RxJava Observable.
 */
package com.drameto.TaiwanWeatherInformation.appconfig;

import com.drameto.common.model.AppConfigData;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface AppConfigAPIInterface {
    /**
     * The leading '/' resolves the path against the host root, so any path in the base URL is
     * dropped.
     */
    @FormUrlEncoded
    @POST("/AppConfigData")
    Observable<AppConfigData> loadAppConfigData(@Field("version") String version, @Field("versionCode") String versionCode, @Field("appName") String appName,
                                                @Field("cityId") String cityId, @Field("townId") String townId,
                                                @Field("cityName") String cityName, @Field("townName") String townName,
                                                @Field("lat") String lat, @Field("lng") String lng, @Field("data") String data);
}
