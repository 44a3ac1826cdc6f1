/*
 * Gson-mapped top and bottom outer margins for a block; either Integer stays null when its key is
 * absent.
 */
package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.menu;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Per-block outer margins. */
public class MarginSpec implements Serializable {
    @SerializedName("top")    public Integer top;
    @SerializedName("bottom") public Integer bottom;
}
