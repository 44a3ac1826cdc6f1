package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe;

import BriveVo.ApiField;

import com.drameto.TaiwanWeatherInformation.common.model.api.ApiMeta;

import java.io.Serializable;
import java.util.Map;

public class RainfallLatest implements Serializable {

    @ApiField("meta")
    public ApiMeta meta;

    /**
     * Entries are StationRainfall objects, whose readings are boxed and may be null.
     */
    @ApiField("values")
    public Map<String, StationRainfall> values;  // key = stationId, value = StationRainfall
}
