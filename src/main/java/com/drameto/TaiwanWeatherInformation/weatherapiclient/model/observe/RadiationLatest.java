package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe;

import BriveVo.ApiField;

import com.drameto.TaiwanWeatherInformation.common.model.api.ApiMeta;

import java.io.Serializable;
import java.util.Map;

/**
 * Radiation latest response.
 * Contains latest radiation data keyed by station.
 */
public class RadiationLatest implements Serializable {
    @ApiField("meta")
    public ApiMeta meta;

    /**
     * Holds a single reading per station key, unlike RadiationSeries, which holds a list for each
     * key.
     */
    @ApiField("values")
    public Map<String, StationRadiation> values;
}
