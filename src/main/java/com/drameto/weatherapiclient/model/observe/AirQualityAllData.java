package com.drameto.weatherapiclient.model.observe;

import BriveVo.e20;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * Holds a map of site records and a list of timed snapshots. Only data has accessors; site is read
 * through the field.
 */
public class AirQualityAllData implements Serializable {

    @e20(value = "s")
    public HashMap<String, AirQualitySiteItem> site;

    @e20(value = "d")
    public List<AirQualityData> data;

    public List<AirQualityData> getData() {
        return data;
    }

    public void setData(List<AirQualityData> data) {
        this.data = data;
    }
}
