/*
 * Single-site form: key "s" gives one ERMISiteItem and key "d" the ERMIItem reading paired with
 * it.
 */
package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe;

import com.google.gson.annotations.SerializedName;

import com.drameto.TaiwanWeatherInformation.common.model.observe.ERMIItem;

import java.io.Serializable;

public class ERMIDataLast implements Serializable {

    @SerializedName(value = "s")
    public ERMISiteItem site;

    @SerializedName(value = "d")
    public ERMIItem data;
}
