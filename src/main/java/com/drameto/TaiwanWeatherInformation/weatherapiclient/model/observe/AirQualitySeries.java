/*
 * Gson model of a series response: "times" lists time strings and "values" maps each string key to
 * a list of station readings.
 */
package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe;

import com.google.gson.annotations.SerializedName;

import com.drameto.TaiwanWeatherInformation.common.model.api.ApiMeta;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class AirQualitySeries implements Serializable {

    @SerializedName("meta")
    public ApiMeta meta;
    @SerializedName("times")
    public List<String> times;
    @SerializedName("values")
    public Map<String, List<StationAirQuality>> values;
}
