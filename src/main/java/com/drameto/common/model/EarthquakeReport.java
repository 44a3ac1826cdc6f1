/*
 * Describes an earthquake report entry with a version, an exit string, the report item and an ad
 * flag. Because Gson uses the no-argument constructor, keys missing from the JSON keep the
 * defaults set here.
 */
package com.drameto.common.model;

import com.google.gson.annotations.SerializedName;

import com.drameto.weatherapiclient.model.earthquake.EarthquakeReportItem;

import java.io.Serializable;

public class EarthquakeReport implements Serializable {
    public EarthquakeReport() {
    }

    @SerializedName("version")
    public long version = 20240606L;
    @SerializedName("exit")
    public String exit = "";

    @SerializedName("item")
    public EarthquakeReportItem earthquakeReportItem;

    @SerializedName("isAd")
    public boolean isAd = false;
}
