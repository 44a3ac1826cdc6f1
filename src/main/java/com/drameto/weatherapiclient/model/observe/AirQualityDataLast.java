package com.drameto.weatherapiclient.model.observe;

import BriveVo.e20;

import java.io.Serializable;

/**
 * Pairs a single site record with one reading item.
 */
public class AirQualityDataLast implements Serializable {

    @e20(value = "s")
    public AirQualitySiteItem site;

    @e20(value = "d")
    public AirQualityItem data;
}
