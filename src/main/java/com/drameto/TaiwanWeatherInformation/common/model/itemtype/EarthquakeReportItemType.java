package com.drameto.TaiwanWeatherInformation.common.model.itemtype;

import BriveVo.JsonKey;

import java.io.Serializable;

public enum EarthquakeReportItemType implements Serializable {
    BEHIND_HIDDEN_HEADER,
    STATUS,
    @JsonKey("report")
    REPORT,
    @JsonKey("ad")
    AD
}
