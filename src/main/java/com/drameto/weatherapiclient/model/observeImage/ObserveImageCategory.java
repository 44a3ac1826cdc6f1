package com.drameto.weatherapiclient.model.observeImage;

import BriveVo.JsonKey;

import java.io.Serializable;

/**
 * Each constant maps to a JSON key spelled exactly like its own name.
 */
public enum ObserveImageCategory implements Serializable {
    @JsonKey("Satellite")
    Satellite,

    @JsonKey("Radar")
    Radar,

    @JsonKey("Rainfall")
    Rainfall,

    @JsonKey("Temperature")
    Temperature,

    @JsonKey("ForecastUndergroundImage")
    ForecastUndergroundImage,

}
