/*
 * Gson target for the latest rainfall of all stations: meta carries the ApiMeta block, and values
 * maps each station id to its StationRainfall totals.
 */
package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe;

import com.google.gson.annotations.SerializedName;

import com.drameto.TaiwanWeatherInformation.common.model.api.ApiMeta;

import java.io.Serializable;
import java.util.Map;

public class RainfallLatest implements Serializable {

    @SerializedName("meta")
    public ApiMeta meta;

    @SerializedName("values")
    public Map<String, StationRainfall> values;  // key = stationId, value = StationRainfall
}
