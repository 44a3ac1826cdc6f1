/*
 * Two-day forecast for one town, filled by Gson from the same abbreviated keys as Town1Week, but
 * its "d" list holds Town3HourItem entries. The fields are read only through getters. getData
 * returns the list itself, so changes a caller makes to it show up in this object.
 */
package com.drameto.weatherapiclient.model.forecast.town;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Town2Day implements Serializable {

    @SerializedName("t")
    String issueTime;


    @SerializedName("c_n")
    String cityName;

    @SerializedName("c_i")
    String cityId;


    @SerializedName("t_n")
    String townName;

    @SerializedName("t_i")
    String townId;

    @SerializedName("d")
    ArrayList<Town3HourItem> data;

    public String getIssueTime() {
        return issueTime;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityId() {
        return cityId;
    }

    public String getTownName() {
        return townName;
    }

    public String getTownId() {
        return townId;
    }

    public ArrayList<Town3HourItem> getData() {
        return data;
    }

}
