/*
 * Holds a city entry with an id, a name and x and y coordinates, serializable and mapped to JSON
 * by Gson.
 */
package com.drameto.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CityInfoItem implements Serializable {
    @SerializedName("cityId")
    public String cityId;
    @SerializedName("cityName")
    public String cityName;
    @SerializedName("x")
    public double x = 0.0;
    @SerializedName("y")
    public double y = 0.0;

    public CityInfoItem() {
    }
    /**
     * The coordinates keep their 0.0 defaults when this constructor is used.
     */
    public CityInfoItem(String cityId, String cityName) {
        this.cityId = cityId;
        this.cityName = cityName;
    }
}
