package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe;

import com.google.gson.annotations.SerializedName;

import com.drameto.TaiwanWeatherInformation.common.model.api.ApiMeta;

import java.io.Serializable;
import java.util.List;

/**
 * Uvi station list with station metadata
 * including geographic coordinates
 */
public class UviCatalog implements Serializable {


    @SerializedName("meta")
    public ApiMeta meta;

    /**
     * Each Station's lat, lon and elevation are primitive doubles, so they hold 0.0 unless set and
     * cannot mark a missing value. location is a nested object and may be null.
     */
    @SerializedName("stations")
    public List<Station> stations;

    /*
    * Station metadata including geographic coordinates
    */
    public static class Station implements Serializable {
        /** Station code */
        @SerializedName("stationId")
        public String stationId;

        /** Station name */
        @SerializedName("name")
        public String name;

        /** Latitude */
        @SerializedName("lat")
        public double lat;

        /** Longitude */
        @SerializedName("lon")
        public double lon;

        /** Elevation */
        @SerializedName("elevation")
        public double elevation;

        /** Location information */
        @SerializedName("location")
        public Location location;
    }

    /**
     * Codes and names are kept side by side as strings for both the county and the town.
     */
    public static class Location implements Serializable {
        /** County code */
        @SerializedName("countyCode")
        public String countyCode;

        /** County name */
        @SerializedName("county")
        public String county;

        /** Town code */
        @SerializedName("townCode")
        public String townCode;

        /** Town name */
        @SerializedName("town")
        public String town;
    }
}
