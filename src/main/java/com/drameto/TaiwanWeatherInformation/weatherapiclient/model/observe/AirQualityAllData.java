/*
 * Gson model of a payload whose "s" key holds a map from string keys to site records and whose "d"
 * key holds a list of time-stamped snapshots.
 */
package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class AirQualityAllData implements Serializable {

    @SerializedName(value = "s")
    public HashMap<String, AirQualitySiteItem> site;

    @SerializedName(value = "d")
    public List<AirQualityData> data;

    public List<AirQualityData> getData() {
        return data;
    }

    public void setData(List<AirQualityData> data) {
        this.data = data;
    }


}
