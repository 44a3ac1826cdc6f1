/*
 * Gson reads "TOWN" and "ad" into these two constants.
 */
package com.drameto.TaiwanWeatherInformation.common.model.myfavoritelocation;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum MyFavoriteLocationItemType implements Serializable {
    @SerializedName("TOWN")
    TOWN,
    @SerializedName("ad")
    AD
}
