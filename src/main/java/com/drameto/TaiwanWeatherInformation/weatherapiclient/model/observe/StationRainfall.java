/*
 * Rainfall totals for one station under long JSON keys, covering the same seven windows that
 * RainfallItem reads from short keys. It is the value type of RainfallLatest.values and of
 * StationWeather.rainfall.
 */
package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StationRainfall implements Serializable {

    // 今日累計雨量
    @SerializedName("today")
    public Double today;

    // 10分鐘累計降雨量
    @SerializedName("past10min")
    public Double past10min;

    // 1小時累計降雨量
    @SerializedName("past1h")
    public Double past1h;

    // 3小時累計降雨量
    @SerializedName("past3h")
    public Double past3h;

    // 6小時累計降雨量
    @SerializedName("past6h")
    public Double past6h;

    // 12小時累計降雨量
    @SerializedName("past12h")
    public Double past12h;

    // 24小時累計降雨量
    @SerializedName("past24h")
    public Double past24h;

}
