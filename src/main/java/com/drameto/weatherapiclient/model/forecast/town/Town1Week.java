/*
 * Weekly forecast for one town, filled by Gson from abbreviated keys: the issue time, the city's
 * name and id, the town's name and id, and its Town1WeekItem periods under "d". The fields are
 * package-private and read through getters. getData returns the list itself rather than a copy, so
 * a caller that edits it edits this object.
 */
package com.drameto.weatherapiclient.model.forecast.town;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Town1Week implements Serializable {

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
    ArrayList<Town1WeekItem> data;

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

    public ArrayList<Town1WeekItem> getData() {
        return data;
    }

}
