package com.drameto.weatherapiclient.model.ItemType;

import BriveVo.SerializedKey;

import java.io.Serializable;

/**
 * Only REPORT and AD carry a key. EarthquakeReportItem starts as REPORT.
 */
public enum EarthquakeReportItemType implements Serializable
{
    BEHIND_HIDDEN_HEADER,
    STATUS,
    @SerializedKey("report")
    REPORT,
    @SerializedKey("ad")
    AD;
}
