package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe;

import BriveVo.JsonField;

import com.drameto.TaiwanWeatherInformation.common.model.api.ApiMeta;

import java.io.Serializable;
import java.util.List;

/**
 * Response metadata plus the list of stations, each with coordinates and its county and town.
 */
public class AirQualityCatalog implements Serializable {

    @JsonField("meta")
    public ApiMeta meta;

    @JsonField("stations")
    public List<Station> stations;

    public static class Station implements Serializable {
        @JsonField("stationId")
        public String stationId;

        @JsonField("name")
        public String name;

        /**
         * Lat and lon are primitive, so they are never null and hold 0.0 until set. Elevation is
         * boxed and may be null.
         */
        @JsonField("lat")
        public double lat;

        @JsonField("lon")
        public double lon;

        @JsonField("elevation")
        public Double elevation;

        @JsonField("location")
        public Location location;
    }

    public static class Location implements Serializable {
        @JsonField("county")
        public String county;

        @JsonField("countyCode")
        public String countyCode;

        @JsonField("town")
        public String town;

        @JsonField("townCode")
        public String townCode;
    }
}
