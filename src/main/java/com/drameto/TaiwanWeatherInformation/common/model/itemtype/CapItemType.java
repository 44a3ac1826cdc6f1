/*
 * Gson reads "header", "cap" and "ad" into these constants. STATUS has no annotation, so it
 * matches only the name "STATUS".
 */
package com.drameto.TaiwanWeatherInformation.common.model.itemtype;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum CapItemType implements Serializable {
    @SerializedName("header")
    BEHIND_HIDDEN_HEADER,
    STATUS,
    @SerializedName("cap")
    CAP,
    @SerializedName("ad")
    AD
}
