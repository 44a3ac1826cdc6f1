/*
 * Gson target for one radiation reading: the raw observation time string and a boxed value that
 * stays null when its key is absent.
 */
package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StationRadiation implements Serializable {

    @SerializedName("observedAt")
    public String observedAt;

    @SerializedName("value")
    public Double value;
}
