/*
 * Gson reads "report" and "ad" into REPORT and AD. The unannotated header and status constants
 * match only their own names.
 */
package com.drameto.TaiwanWeatherInformation.common.model.itemtype;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum EarthquakeReportItemType implements Serializable {
    BEHIND_HIDDEN_HEADER,
    STATUS,
    @SerializedName("report")
    REPORT,
    @SerializedName("ad")
    AD
}
