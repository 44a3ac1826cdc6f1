/*
 * Gson model of a response with a meta block and a "values" map from string keys to one station
 * reading each.
 */
package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe;

import com.google.gson.annotations.SerializedName;

import com.drameto.TaiwanWeatherInformation.common.model.api.ApiMeta;

import java.io.Serializable;
import java.util.Map;

public class AirQualityLatest implements Serializable {

    @SerializedName("meta")
    public ApiMeta meta;
    @SerializedName("values")
    public Map<String, StationAirQuality> values;
}
