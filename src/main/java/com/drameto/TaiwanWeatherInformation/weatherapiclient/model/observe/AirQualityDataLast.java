/*
 * Pairs one site record (JSON key "s") with one reading (key "d"), the single-site counterpart of
 * the all-data payload's map and list.
 */
package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe;

import com.google.gson.annotations.SerializedName;

import com.drameto.TaiwanWeatherInformation.common.model.observe.AirQualityItem;

import java.io.Serializable;

public class AirQualityDataLast implements Serializable {

    @SerializedName(value = "s")
    public AirQualitySiteItem site;

    @SerializedName(value = "d")
    public AirQualityItem data;
}
