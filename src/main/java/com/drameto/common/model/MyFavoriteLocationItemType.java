package com.drameto.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson writes these values as "here", "TOWN" and "ad"; the case differs between them, so stored
 * JSON must match exactly.
 */
public enum MyFavoriteLocationItemType implements Serializable {
    @SerializedName("here")
    HERE,
    @SerializedName("TOWN")
    TOWN,
    @SerializedName("ad")
    AD;
}
