package com.drameto.weatherapiclient.model.forecast.town;

import BriveVo.JsonName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Weekly forecast for one town, identified by city and town name and id. getData returns the
 * stored list itself, so changes made by callers show up here.
 */
public class Town1Week implements Serializable {

    @JsonName("t")
    String issueTime;


    @JsonName("c_n")
    String cityName;

    @JsonName("c_i")
    String cityId;


    @JsonName("t_n")
    String townName;

    @JsonName("t_i")
    String townId;

    @JsonName("d")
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
