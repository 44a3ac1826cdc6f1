package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe;

import BriveVo.ApiField;

import java.io.Serializable;

/**
 * One station's air-quality readings. Every reading is a boxed Double so an absent value can be
 * null, and observedAt is kept as the raw string, not parsed here.
 */
public class StationAirQuality implements Serializable {

    @ApiField("aqi")
    public Double aqi;

    @ApiField("level")
    public String level;

    @ApiField("pm25")
    public Double pm25;

    @ApiField("pm10")
    public Double pm10;

    @ApiField("o3")
    public Double o3;

    @ApiField("no2")
    public Double no2;

    @ApiField("observedAt")
    public String observedAt;

    @ApiField("co")
    public Double co;

    @ApiField("coAvg8h")
    public Double coAvg8h;

    @ApiField("dominantPollutant")
    public String dominantPollutant;

    @ApiField("no")
    public Double no;

    @ApiField("nox")
    public Double nox;

    @ApiField("o3Avg8h")
    public Double o3Avg8h;

    @ApiField("pm10Avg")
    public Double pm10Avg;

    @ApiField("pm25Avg")
    public Double pm25Avg;

    @ApiField("so2")
    public Double so2;

    @ApiField("windDirection")
    public Double windDirection;

    @ApiField("windSpeed")
    public Double windSpeed;
}
