/*
 * Holds one batch of air-quality results as read by Gson: key "s" fills a map of
 * AirQualitySiteItem sites by string key, and key "d" fills a list of AirQualityData time slices.
 */
package com.drameto.weatherapiclient.model.observe;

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
