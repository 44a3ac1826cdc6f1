package com.drameto.weatherapiclient.model.forecast.town;

import BriveVo.JsonName;

import java.io.Serializable;
import java.util.ArrayList;

public class Town2Day implements Serializable {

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
