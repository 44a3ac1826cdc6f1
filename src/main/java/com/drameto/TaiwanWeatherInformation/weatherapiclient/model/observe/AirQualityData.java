package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe;

import BriveVo.JsonField;

import com.drameto.TaiwanWeatherInformation.common.model.observe.AirQualityItem;

import java.io.Serializable;
import java.util.HashMap;

/**
 * One time slice holding readings keyed by string, with its time kept as text.
 */
public class AirQualityData implements Serializable {
    @JsonField(value = "d")
    public HashMap<String, AirQualityItem> data;

    @JsonField(value = "t")
    public String time;
}
