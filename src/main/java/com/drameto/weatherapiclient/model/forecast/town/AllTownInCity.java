/*
 * Gson target for the current readings of the towns in one city. It holds TownNowItem entries
 * under "data" and a "dt" string returned by getDt.
 */
package com.drameto.weatherapiclient.model.forecast.town;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AllTownInCity implements Serializable {
    String
            author;

    String
            updateTime,
            version;
    @SerializedName("data")
    public ArrayList<TownNowItem> data;

    @SerializedName("dt")
    String dt;

    public String getDt() {
        return dt;
    }
}
