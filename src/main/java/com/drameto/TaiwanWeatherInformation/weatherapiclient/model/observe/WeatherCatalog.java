/*
 * Gson model of a station catalog: response metadata plus a list of stations, each with an id,
 * type, name, coordinates, optional elevation and a location of county and town names and codes.
 */
package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe;

import com.google.gson.annotations.SerializedName;

import com.drameto.TaiwanWeatherInformation.common.model.api.ApiMeta;

import java.io.Serializable;
import java.util.List;

public class WeatherCatalog implements Serializable {
    @SerializedName("meta")     public ApiMeta meta;
    @SerializedName("stations") public List<Station> stations;

    public static class Station implements Serializable {
        @SerializedName("stationId")   public String stationId;
        @SerializedName("stationType") public String stationType;
        @SerializedName("name")        public String name;
        /**
         * Primitive doubles, so a station whose JSON lacks lat or lon reads as 0.0 rather than
         * null.
         */
        @SerializedName("lat")         public double lat;
        @SerializedName("lon")         public double lon;
        @SerializedName("elevation")   public Double elevation;   // 可能 null
        @SerializedName("location")    public Location location;
    }

    /**
     * Referenced by Station.location, which stays null when the station JSON has no location
     * object.
     */
    public static class Location implements Serializable {
        @SerializedName("county")     public String county;
        @SerializedName("town")       public String town;
        @SerializedName("countyCode") public String countyCode;
        @SerializedName("townCode")   public String townCode;
    }
}
