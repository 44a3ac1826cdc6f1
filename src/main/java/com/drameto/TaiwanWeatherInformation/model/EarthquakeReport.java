/*
 * Holds one earthquake report as Gson maps it, with the report item under the JSON key "item".
 */
package com.drameto.TaiwanWeatherInformation.model;

import com.google.gson.annotations.SerializedName;

import com.drameto.TaiwanWeatherInformation.fcm.model.EarthquakeReportItem;

import java.io.Serializable;

public class EarthquakeReport implements Serializable {
    @SerializedName("version")
    public long version = 20240606;
    @SerializedName("exit")
    public String exit = "";
    @SerializedName("isAd")
    public boolean isAd = false;
    @SerializedName("item")
    public EarthquakeReportItem earthquakeReportItem;
}
