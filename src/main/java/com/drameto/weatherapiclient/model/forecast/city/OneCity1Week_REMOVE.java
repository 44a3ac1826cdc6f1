package com.drameto.weatherapiclient.model.forecast.city;

import BriveVo.JsonName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Weekly forecast for a single city; only issueTime and data carry JsonName mappings.
 */
public class OneCity1Week_REMOVE implements Serializable {
    String
            author;

    int cityId;
    String cityName;

    @JsonName("issueTime")
    public String issueTime;

    String
            updateTime,
            version;

    @JsonName("data")
    public ArrayList<ForecastCityOneWeekItem> data;

}
