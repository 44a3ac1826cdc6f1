/*
 * Top-level rainfall payload as Gson reads it: "d" maps string keys to RainfallItem values, "s"
 * maps string keys to RainfallSiteItem sites, and "t" carries the time as a string. The getters
 * return the stored maps themselves, so a caller's edits change this object.
 */
package com.drameto.weatherapiclient.model.observe;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

public class RainfallAllData implements Serializable{
    @SerializedName("d")
    private HashMap<String,RainfallItem> data;

    @SerializedName("t")
    private String time;

    @SerializedName("s")
    private HashMap<String,RainfallSiteItem> site;

    public HashMap<String, RainfallItem> getData() {
        return data;
    }

    public HashMap<String, RainfallSiteItem> getSite() {
        return site;
    }

    public String getTime() {
        return time;
    }

    public void setData(HashMap<String, RainfallItem> data) {
        this.data = data;
    }

    public void setSite(HashMap<String, RainfallSiteItem> site) {
        this.site = site;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
