package com.drameto.TaiwanWeatherInformation.common.model;

import BriveVo.SerialName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class CityInfoItem implements Serializable {
    public CityInfoItem() { }

    /**
     * Sets only id and name. x and y stay 0.0 until assigned.
     */
    public CityInfoItem(String cityId,
                        String cityName) {
        this.cityId = cityId;
        this.cityName = cityName;
    }

    @SerialName("cityId")
    public String cityId = null;
    @SerialName("cityName")
    public String cityName = null;
    @SerialName("x")
    public double x = 0.0D;
    @SerialName("y")
    public double y = 0.0D;
}
