/*
 * Gson model of the latest observations: response metadata plus a map from string keys to
 * StationWeather entries.
 */
package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe;

import com.google.gson.annotations.SerializedName;

import com.drameto.TaiwanWeatherInformation.common.model.api.ApiMeta;

import java.io.Serializable;
import java.util.Map;

public class WeatherLatest implements Serializable {
    @SerializedName("meta")   public ApiMeta meta;
    @SerializedName("values") public Map<String, StationWeather> values;
}
