package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe;

import BriveVo.ApiField;

import com.drameto.TaiwanWeatherInformation.common.model.api.ApiMeta;

import java.io.Serializable;
import java.util.List;

/**
 * Uvi station list with station metadata
 * including geographic coordinates
 */
public class UviCatalog implements Serializable {


    @ApiField("meta")
    public ApiMeta meta;

    /**
     * Each Station's lat, lon and elevation are primitive doubles, so they hold 0.0 unless set and
     * cannot mark a missing value. location is a nested object and may be null.
     */
    @ApiField("stations")
    public List<Station> stations;

    /*
    * Station metadata including geographic coordinates
    */
    public static class Station implements Serializable {
        /** Station code */
        @ApiField("stationId")
        public String stationId;

        /** Station name */
        @ApiField("name")
        public String name;

        /** Latitude */
        @ApiField("lat")
        public double lat;

        /** Longitude */
        @ApiField("lon")
        public double lon;

        /** Elevation */
        @ApiField("elevation")
        public double elevation;

        /** Location information */
        @ApiField("location")
        public Location location;
    }

    /**
     * Codes and names are kept side by side as strings for both the county and the town.
     */
    public static class Location implements Serializable {
        /** County code */
        @ApiField("countyCode")
        public String countyCode;

        /** County name */
        @ApiField("county")
        public String county;

        /** Town code */
        @ApiField("townCode")
        public String townCode;

        /** Town name */
        @ApiField("town")
        public String town;
    }
}
