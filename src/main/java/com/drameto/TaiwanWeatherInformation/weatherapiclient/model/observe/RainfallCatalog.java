/*
 * Gson target for the rainfall network's station catalog: a meta block and a list of stations.
 * Each station carries an id, name, coordinates, elevation and a nested location holding town and
 * county names and their codes.
 */
package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe;

import com.google.gson.annotations.SerializedName;

import com.drameto.TaiwanWeatherInformation.common.model.api.ApiMeta;

import java.io.Serializable;
import java.util.List;

/**
 * Rainfall catalog response.
 * Contains station metadata for the rainfall network.
 */
public class RainfallCatalog implements Serializable {
    public static class Location implements Serializable {
        @SerializedName("town")
        public String town;

        @SerializedName("county")
        public String county;

        @SerializedName("townCode")
        public String townCode;

        @SerializedName("countyCode")
        public String countyCode;
    }

    public static class Station implements Serializable {
        @SerializedName("stationId")
        public String stationId;

        @SerializedName("name")
        public String name;

        @SerializedName("lat")
        public double lat;

        @SerializedName("lon")
        public double lon;

        /**
         * Stored as a primitive double, unlike the radiation catalog's boxed elevation, so an
         * absent value reads as 0 rather than null.
         */
        @SerializedName("elevation")
        public double elevation;

        /**
         * Nested object that stays null when the station entry has no location key.
         */
        @SerializedName("location")
        public Location location;
    }

    @SerializedName("meta")
    public ApiMeta meta;

    @SerializedName("stations")
    public List<Station> stations;
}
