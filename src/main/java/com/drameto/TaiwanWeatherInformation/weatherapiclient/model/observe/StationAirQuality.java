/*
 * Gson target for one station's air-quality reading under long JSON keys. It holds pollutant
 * concentrations with their averaged variants, an overall index with its level and dominant
 * pollutant, and the wind at the station.
 */
package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StationAirQuality implements Serializable {

    @SerializedName("aqi")
    public Double aqi;

    @SerializedName("level")
    public String level;

    @SerializedName("pm25")
    public Double pm25;

    @SerializedName("pm10")
    public Double pm10;

    @SerializedName("o3")
    public Double o3;

    @SerializedName("no2")
    public Double no2;

    /**
     * observedAt is kept as the raw string, and nothing here parses it. The numbers are boxed, so
     * a key absent from the JSON leaves null, not 0.0.
     */
    @SerializedName("observedAt")
    public String observedAt;

    @SerializedName("co")
    public Double co;

    @SerializedName("coAvg8h")
    public Double coAvg8h;

    @SerializedName("dominantPollutant")
    public String dominantPollutant;

    @SerializedName("no")
    public Double no;

    @SerializedName("nox")
    public Double nox;

    @SerializedName("o3Avg8h")
    public Double o3Avg8h;

    @SerializedName("pm10Avg")
    public Double pm10Avg;

    @SerializedName("pm25Avg")
    public Double pm25Avg;

    @SerializedName("so2")
    public Double so2;

    @SerializedName("windDirection")
    public Double windDirection;

    @SerializedName("windSpeed")
    public Double windSpeed;
}
