/*
 * Gson model of a station catalogue: a shared meta block plus a list of stations, each with an id,
 * name, coordinates, optional elevation and a nested administrative location.
 */
package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe;

import com.google.gson.annotations.SerializedName;

import com.drameto.TaiwanWeatherInformation.common.model.api.ApiMeta;

import java.io.Serializable;
import java.util.List;

public class AirQualityCatalog implements Serializable {

    @SerializedName("meta")
    public ApiMeta meta;

    @SerializedName("stations")
    public List<Station> stations;

    public static class Station implements Serializable {
        @SerializedName("stationId")
        public String stationId;

        @SerializedName("name")
        public String name;

        /**
         * lat and lon are primitive doubles, so a station missing either key in the JSON keeps
         * 0.0, while elevation is a boxed Double and stays null when absent.
         */
        @SerializedName("lat")
        public double lat;

        @SerializedName("lon")
        public double lon;

        @SerializedName("elevation")
        public Double elevation;

        @SerializedName("location")
        public Location location;
    }

    public static class Location implements Serializable {
        @SerializedName("county")
        public String county;

        @SerializedName("countyCode")
        public String countyCode;

        @SerializedName("town")
        public String town;

        @SerializedName("townCode")
        public String townCode;
    }
}
