package com.drameto.common.model;

import BriveVo.JsonKey;

import java.io.Serializable;

/**
 * x and y stay 0.0 when the JSON omits them and when the two-argument constructor is used.
 */
public class CityInfoItem implements Serializable {
    @JsonKey("cityId")
    public String cityId;
    @JsonKey("cityName")
    public String cityName;
    @JsonKey("x")
    public double x = 0.0;
    @JsonKey("y")
    public double y = 0.0;

    public CityInfoItem() {
    }
    public CityInfoItem(String cityId, String cityName) {
        this.cityId = cityId;
        this.cityName = cityName;
    }
}
