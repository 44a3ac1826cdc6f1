package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe;

import BriveVo.ApiField;

import com.drameto.TaiwanWeatherInformation.common.model.api.ApiMeta;

import java.io.Serializable;
import java.util.List;

/**
 * Rainfall catalog response.
 * Contains station metadata for the rainfall network.
 */
public class RainfallCatalog implements Serializable {
    /**
     * Administrative area of a station. If the "location" key is never set, the station's
     * reference stays null.
     */
    public static class Location implements Serializable {
        @ApiField("town")
        public String town;

        @ApiField("county")
        public String county;

        @ApiField("townCode")
        public String townCode;

        @ApiField("countyCode")
        public String countyCode;
    }

    /**
     * lat, lon and elevation are all primitives, so an unset value reads as 0.0. RadiationCatalog
     * instead keeps elevation as a nullable Double.
     */
    public static class Station implements Serializable {
        @ApiField("stationId")
        public String stationId;

        @ApiField("name")
        public String name;

        @ApiField("lat")
        public double lat;

        @ApiField("lon")
        public double lon;

        @ApiField("elevation")
        public double elevation;

        @ApiField("location")
        public Location location;
    }

    @ApiField("meta")
    public ApiMeta meta;

    @ApiField("stations")
    public List<Station> stations;
}
