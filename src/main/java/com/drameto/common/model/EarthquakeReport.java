package com.drameto.common.model;

import BriveVo.JsonKey;

import com.drameto.weatherapiclient.model.earthquake.EarthquakeReportItem;

import java.io.Serializable;

/**
 * version, exit and isAd keep these defaults when the JSON leaves them out.
 */
public class EarthquakeReport implements Serializable {
    public EarthquakeReport() {
    }

    @JsonKey("version")
    public long version = 20240606L;
    @JsonKey("exit")
    public String exit = "";

    @JsonKey("item")
    public EarthquakeReportItem earthquakeReportItem;

    @JsonKey("isAd")
    public boolean isAd = false;
}
