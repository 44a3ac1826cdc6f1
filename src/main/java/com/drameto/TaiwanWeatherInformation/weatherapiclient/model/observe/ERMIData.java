/*
 * One entry of the "d" list in ERMIAllData: key "t" carries its time as an unparsed string and key
 * "d" maps string keys to ERMIItem readings.
 */
package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe;

import com.google.gson.annotations.SerializedName;

import com.drameto.TaiwanWeatherInformation.common.model.observe.ERMIItem;

import java.io.Serializable;
import java.util.HashMap;

public class ERMIData implements Serializable {
    @SerializedName(value = "d")
    public HashMap<String, ERMIItem> data;

    @SerializedName(value = "t")
    public String time;
}
