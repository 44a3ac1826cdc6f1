package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe;

import BriveVo.JsonField;

import com.drameto.TaiwanWeatherInformation.common.model.observe.ERMIItem;

import java.io.Serializable;

/**
 * One ERMI site paired with a single reading.
 */
public class ERMIDataLast implements Serializable {

    @JsonField(value = "s")
    public ERMISiteItem site;

    @JsonField(value = "d")
    public ERMIItem data;
}
