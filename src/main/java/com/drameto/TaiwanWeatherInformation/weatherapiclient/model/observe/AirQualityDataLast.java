package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe;

import BriveVo.JsonField;

import com.drameto.TaiwanWeatherInformation.common.model.observe.AirQualityItem;

import java.io.Serializable;

/**
 * One site paired with a single reading, under the short keys "s" and "d".
 */
public class AirQualityDataLast implements Serializable {

    @JsonField(value = "s")
    public AirQualitySiteItem site;

    @JsonField(value = "d")
    public AirQualityItem data;
}
