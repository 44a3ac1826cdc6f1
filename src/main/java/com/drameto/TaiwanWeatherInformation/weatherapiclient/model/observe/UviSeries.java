/*
 * Gson-mapped UV series payload holding shared API metadata, a list of time strings and a map from
 * string keys to lists of doubles.
 */
package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe;

import com.google.gson.annotations.SerializedName;

import com.drameto.TaiwanWeatherInformation.common.model.api.ApiMeta;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class UviSeries implements Serializable {
    @SerializedName("meta") public ApiMeta meta;
    @SerializedName("times") public List<String> times;
    @SerializedName("values") public Map<String, List<Double>> values;
}
