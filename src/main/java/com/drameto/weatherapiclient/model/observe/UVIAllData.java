/*
 * UV index payload as Gson reads it: a list of time-stamped snapshots under "d" and a site map
 * under "s". Only the list has accessors.
 */
package com.drameto.weatherapiclient.model.observe;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class UVIAllData implements Serializable{
    @SerializedName("d")
    public List<UVIData> data;

    @SerializedName("s")
    public HashMap<String,UVISiteItem> site;

    public List<UVIData> getData() {
        return data;
    }

    public void setData(List<UVIData> data) {
        this.data = data;
    }
}
