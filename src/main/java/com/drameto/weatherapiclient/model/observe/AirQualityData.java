/*
 * One air-quality time slice as read by Gson: key "t" is its time string, and key "d" maps string
 * keys to AirQualityItem readings.
 */
package com.drameto.weatherapiclient.model.observe;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

public class AirQualityData implements Serializable {
    @SerializedName(value = "t")
    public String time;

    @SerializedName(value = "d")
    public HashMap<String, AirQualityItem> data;
}
