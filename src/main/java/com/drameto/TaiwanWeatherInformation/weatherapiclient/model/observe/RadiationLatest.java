package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe;

import com.google.gson.annotations.SerializedName;

import com.drameto.TaiwanWeatherInformation.common.model.api.ApiMeta;

import java.io.Serializable;
import java.util.Map;

/**
 * Radiation latest response.
 * Contains latest radiation data keyed by station.
 */
public class RadiationLatest implements Serializable {
    @SerializedName("meta")
    public ApiMeta meta;

    /**
     * Holds a single reading per station key, unlike RadiationSeries, which holds a list for each
     * key.
     */
    @SerializedName("values")
    public Map<String, StationRadiation> values;
}
