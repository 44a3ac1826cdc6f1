package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe;

import com.google.gson.annotations.SerializedName;

import com.drameto.TaiwanWeatherInformation.common.model.observe.UVIItem;

import java.io.Serializable;

/**
 * Latest UV reading for one site, together with that site's info.
 */
public class UVIDataLast implements Serializable {

    // Fields that map to API JSON response
    @SerializedName("s")
    public UVISiteItem site;       // 測站資訊

    @SerializedName("d")
    public UVIItem data;           // 最後的紫外線數據
}
