/*
 * Gson target for the radiation network's station catalog: a meta block plus a list of stations,
 * each with an id, name, coordinates and elevation. Elevation is boxed and stays null when absent,
 * while lat and lon default to 0.
 */
package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe;

import com.google.gson.annotations.SerializedName;

import com.drameto.TaiwanWeatherInformation.common.model.api.ApiMeta;

import java.io.Serializable;
import java.util.List;

/**
 * Radiation catalog response.
 * Contains station metadata for the radiation network.
 */
public class RadiationCatalog implements Serializable {
    public static class Station implements Serializable {
        @SerializedName("stationId")
        public String stationId;

        @SerializedName("name")
        public String name;

        @SerializedName("lat")
        public double lat;

        @SerializedName("lon")
        public double lon;

        @SerializedName("elevation")
        public Double elevation;
    }

    @SerializedName("meta")
    public ApiMeta meta;

    @SerializedName("stations")
    public List<Station> stations;
}
