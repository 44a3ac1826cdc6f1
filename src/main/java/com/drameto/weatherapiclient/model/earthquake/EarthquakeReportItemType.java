/*
 * Row kinds for earthquake report lists; Gson maps the JSON strings report, ad and header to these
 * constants.
 */
package com.drameto.weatherapiclient.model.earthquake;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum  EarthquakeReportItemType implements Serializable
{
    @SerializedName("report")
    REPORT,
    @SerializedName("ad")
    AD,
    @SerializedName("header")
    HEADER

}
