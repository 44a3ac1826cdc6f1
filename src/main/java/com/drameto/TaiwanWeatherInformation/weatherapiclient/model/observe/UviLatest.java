package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe;

import com.google.gson.annotations.SerializedName;

import com.drameto.TaiwanWeatherInformation.common.model.api.ApiMeta;

import java.io.Serializable;
import java.util.Map;

/**
 * Latest uvi observation indices of all uvi sites
 */
public class UviLatest implements Serializable {

    @SerializedName("meta")
    public ApiMeta meta;

    /**
     * Map values are boxed Double, so a station can be present with a null index.
     */
    @SerializedName("values")
    public Map<String, Double> values;  // key = stationId, value = UV Index
}
