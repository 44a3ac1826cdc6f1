/*
 * Gson target for a city's weekly forecast wrapper, with an issue time and a list of
 * ForecastCityOneWeekItem under "data". The unannotated fields bind by their own names.
 */
package com.drameto.weatherapiclient.model.forecast.city;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class OneCity1Week_REMOVE implements Serializable {
    String
            author;

    int cityId;
    String cityName;

    @SerializedName("issueTime")
    public String issueTime;

    String
            updateTime,
            version;

    @SerializedName("data")
    public ArrayList<ForecastCityOneWeekItem> data;

}
