/*
 * City record mapped by Gson and Serializable, with an id, a name and x/y coordinates. The no-arg
 * constructor leaves x and y at 0.0, and the two-argument constructor sets only the id and the
 * name.
 */
package com.drameto.TaiwanWeatherInformation.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class CityInfoItem implements Serializable {
    public CityInfoItem() { }

    public CityInfoItem(String cityId,
                        String cityName) {
        this.cityId = cityId;
        this.cityName = cityName;
    }

    @SerializedName("cityId")
    public String cityId = null;
    @SerializedName("cityName")
    public String cityName = null;
    @SerializedName("x")
    public double x = 0.0D;
    @SerializedName("y")
    public double y = 0.0D;
}
