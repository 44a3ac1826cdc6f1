package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe;

import BriveVo.ApiField;

import java.io.Serializable;

/**
 * One station's latest weather. Rainfall arrives as a nested StationRainfall object, and
 * observedAt stays a raw string. beaufort is an Integer while the other readings are Double, and
 * all of them may be null.
 */
public class StationWeather implements Serializable {

    // 觀測時間
    @ApiField("observedAt")
    public String observedAt;

    // 氣溫
    @ApiField("temperature")
    public Double temperature;

    // 體感溫度
    @ApiField("apparentTemperature")
    public Double apparentTemperature;

    // 氣壓
    @ApiField("pressure")
    public Double pressure;

    // 相對濕度
    @ApiField("humidity")
    public Double humidity;

    // 紫外線指數
    @ApiField("uvIndex")
    public Double uvIndex;

    // 降雨量
    @ApiField("rainfall")
    public StationRainfall rainfall;

    // 風速
    @ApiField("windSpeed")
    public Double windSpeed;

    // 風向
    @ApiField("windDirection")
    public Double windDirection;

    // 蒲福風級
    @ApiField("beaufort")
    public Integer beaufort;

    // 日照時數
    @ApiField("sunshineDuration")
    public Double sunshineDuration;

    // 能見度
    @ApiField("visibility")
    public Double visibility;

    // 天氣代碼
    @ApiField("weatherCode")
    public String weatherCode;

    // 天氣描述
    @ApiField("weatherText")
    public String weatherText;
}
