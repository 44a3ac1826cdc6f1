/*
 * Gson reads report and ad; BEHIND_HIDDEN_HEADER and STATUS match only their constant names.
 */
package com.drameto.weatherapiclient.model.ItemType;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum EarthquakeReportItemType implements Serializable
{
    BEHIND_HIDDEN_HEADER,
    STATUS,
    @SerializedName("report")
    REPORT,
    @SerializedName("ad")
    AD;
}
