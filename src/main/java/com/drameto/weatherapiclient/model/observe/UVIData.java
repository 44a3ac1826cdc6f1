/*
 * One time-stamped UV snapshot: the "t" string and a map of UVIItem values under "d".
 */
package com.drameto.weatherapiclient.model.observe;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

public class UVIData implements Serializable{
    @SerializedName("t")
    public String time;

    @SerializedName("d")
    public HashMap<String,UVIItem> data;
}
