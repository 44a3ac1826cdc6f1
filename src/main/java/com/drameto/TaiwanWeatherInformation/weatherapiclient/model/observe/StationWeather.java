/*
 * Gson target for one station's latest weather observation, with rainfall nested as a
 * StationRainfall object rather than flattened into this class.
 */
package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Every reading is boxed, beaufort as Integer and the rest as Double, so absent JSON keys leave
 * null. observedAt, weatherCode and weatherText stay as the received strings.
 */
public class StationWeather implements Serializable {

    // 觀測時間
    @SerializedName("observedAt")
    public String observedAt;

    // 氣溫
    @SerializedName("temperature")
    public Double temperature;

    // 體感溫度
    @SerializedName("apparentTemperature")
    public Double apparentTemperature;

    // 氣壓
    @SerializedName("pressure")
    public Double pressure;

    // 相對濕度
    @SerializedName("humidity")
    public Double humidity;

    // 紫外線指數
    @SerializedName("uvIndex")
    public Double uvIndex;

    // 降雨量
    @SerializedName("rainfall")
    public StationRainfall rainfall;

    // 風速
    @SerializedName("windSpeed")
    public Double windSpeed;

    // 風向
    @SerializedName("windDirection")
    public Double windDirection;

    // 蒲福風級
    @SerializedName("beaufort")
    public Integer beaufort;

    // 日照時數
    @SerializedName("sunshineDuration")
    public Double sunshineDuration;

    // 能見度
    @SerializedName("visibility")
    public Double visibility;

    // 天氣代碼
    @SerializedName("weatherCode")
    public String weatherCode;

    // 天氣描述
    @SerializedName("weatherText")
    public String weatherText;
}
