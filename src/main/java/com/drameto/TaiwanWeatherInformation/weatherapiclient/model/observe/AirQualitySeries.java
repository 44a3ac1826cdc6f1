package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe;

import BriveVo.JsonField;

import com.drameto.TaiwanWeatherInformation.common.model.api.ApiMeta;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class AirQualitySeries implements Serializable {

    @JsonField("meta")
    public ApiMeta meta;
    /**
     * Time labels as text. Values maps each key to its own list of StationAirQuality.
     */
    @JsonField("times")
    public List<String> times;
    @JsonField("values")
    public Map<String, List<StationAirQuality>> values;
}
