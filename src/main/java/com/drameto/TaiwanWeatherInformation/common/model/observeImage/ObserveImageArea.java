/*
 * Enumerates image area keys for Gson; AREA_NONE has no @SerializedName, so Gson matches it by its
 * constant name instead of a listed string.
 */
package com.drameto.TaiwanWeatherInformation.common.model.observeImage;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum ObserveImageArea implements Serializable {
    AREA_NONE,
    @SerializedName("AREA_0") AREA_0,
    @SerializedName("AREA_1") AREA_1,
    @SerializedName("AREA_2") AREA_2,
    @SerializedName("AREA_3") AREA_3,
    @SerializedName("AREA_4") AREA_4,
    @SerializedName("AREA_5") AREA_5,
    @SerializedName("AREA_6") AREA_6,
}
