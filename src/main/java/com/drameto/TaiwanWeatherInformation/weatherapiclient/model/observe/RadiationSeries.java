/*
 * Gson target for a radiation time series: a meta block, a list of time strings, and a map from
 * each station key to that station's list of StationRadiation readings.
 */
package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe;

import com.google.gson.annotations.SerializedName;

import com.drameto.TaiwanWeatherInformation.common.model.api.ApiMeta;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Radiation time series response.
 * Contains radiation data series keyed by station.
 */
public class RadiationSeries implements Serializable {
    @SerializedName("meta")
    public ApiMeta meta;

    @SerializedName("times")
    public List<String> times;

    @SerializedName("values")
    public Map<String, List<StationRadiation>> values;
}
