/*
 * Names the image types TYPE_0 to TYPE_5 plus TYPE_NONE. TYPE_NONE carries no serialized name, so
 * Gson matches it by its constant name.
 */
package com.drameto.weatherapiclient.model.observeImage;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum ObserveImageType implements Serializable {
    TYPE_NONE,
    @SerializedName("TYPE_0")
    TYPE_0,
    @SerializedName("TYPE_1")
    TYPE_1,
    @SerializedName("TYPE_2")
    TYPE_2,
    @SerializedName("TYPE_3")
    TYPE_3,
    @SerializedName("TYPE_4")
    TYPE_4,
    @SerializedName("TYPE_5")
    TYPE_5
}
