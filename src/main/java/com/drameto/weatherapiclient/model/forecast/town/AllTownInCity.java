package com.drameto.weatherapiclient.model.forecast.town;

import BriveVo.JsonName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Current readings for every town of a city; dt can only be read, through getDt.
 */
public class AllTownInCity implements Serializable {
    String
            author;

    String
            updateTime,
            version;
    @JsonName("data")
    public ArrayList<TownNowItem> data;

    @JsonName("dt")
    String dt;

    public String getDt() {
        return dt;
    }
}
