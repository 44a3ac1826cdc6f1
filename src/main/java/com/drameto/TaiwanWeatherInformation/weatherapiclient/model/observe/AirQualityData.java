/*
 * One entry of the all-data "d" list: key "t" holds its time as an unparsed string, and key "d"
 * maps string keys to readings.
 */
package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe;

import com.google.gson.annotations.SerializedName;

import com.drameto.TaiwanWeatherInformation.common.model.observe.AirQualityItem;

import java.io.Serializable;
import java.util.HashMap;

public class AirQualityData implements Serializable {
    @SerializedName(value = "d")
    public HashMap<String, AirQualityItem> data;

    @SerializedName(value = "t")
    public String time;
}
