package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe;

import BriveVo.ApiField;

import com.drameto.TaiwanWeatherInformation.common.model.api.ApiMeta;

import java.io.Serializable;
import java.util.List;

/**
 * Radiation catalog response.
 * Contains station metadata for the radiation network.
 */
public class RadiationCatalog implements Serializable {
    /**
     * lat and lon are primitives, so an unset value reads as 0.0, while elevation is a nullable
     * Double that keeps missing apart from zero.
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
        public Double elevation;
    }

    @ApiField("meta")
    public ApiMeta meta;

    @ApiField("stations")
    public List<Station> stations;
}
