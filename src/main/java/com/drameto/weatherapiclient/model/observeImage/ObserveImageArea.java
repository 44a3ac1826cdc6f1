/*
 * Names the image areas. AREA_NONE has no serialized name, so Gson reads and writes it by its
 * constant name.
 */
package com.drameto.weatherapiclient.model.observeImage;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum ObserveImageArea implements Serializable {
    AREA_NONE,
    @SerializedName("AREA_0")
    AREA_0,
    @SerializedName("AREA_1")
    AREA_1,
    @SerializedName("AREA_2")
    AREA_2,
    @SerializedName("AREA_3")
    AREA_3
}
