/*
 * Lists the kinds of observation image. Each constant's serialized name equals its own name, so
 * Gson reads and writes exactly these strings.
 */
package com.drameto.weatherapiclient.model.observeImage;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum ObserveImageCategory implements Serializable {
    @SerializedName("Satellite")
    Satellite,

    @SerializedName("Radar")
    Radar,

    @SerializedName("Rainfall")
    Rainfall,

    @SerializedName("Temperature")
    Temperature,

    @SerializedName("ForecastUndergroundImage")
    ForecastUndergroundImage,

}
