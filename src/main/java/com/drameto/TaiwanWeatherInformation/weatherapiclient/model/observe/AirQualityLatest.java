package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe;

import BriveVo.JsonField;

import com.drameto.TaiwanWeatherInformation.common.model.api.ApiMeta;

import java.io.Serializable;
import java.util.Map;

public class AirQualityLatest implements Serializable {

    @JsonField("meta")
    public ApiMeta meta;
    /**
     * Holds one StationAirQuality per string key, next to the response metadata.
     */
    @JsonField("values")
    public Map<String, StationAirQuality> values;
}
