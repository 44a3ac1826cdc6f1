package com.drameto.TaiwanWeatherInformation.model;

import BriveVo.lllIlIlIIII;

import com.drameto.TaiwanWeatherInformation.fcm.model.EarthquakeReportItem;

import java.io.Serializable;

public class EarthquakeReport implements Serializable {
    @lllIlIlIIII("version")
    public long version = 20240606;
    @lllIlIlIIII("exit")
    public String exit = "";
    @lllIlIlIIII("isAd")
    public boolean isAd = false;
    @lllIlIlIIII("item")
    public EarthquakeReportItem earthquakeReportItem;
}
