/*
 * Gson reads header, cap and ad into these constants; STATUS matches only its own name.
 */
package com.drameto.weatherapiclient.model.ItemType;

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
