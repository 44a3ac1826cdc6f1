/*
 * Gson reads "news" and "ad" into NEWS and AD. The header, status and footer constants match only
 * their own names.
 */
package com.drameto.TaiwanWeatherInformation.common.model.itemtype;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum NewsItemType implements Serializable {
    BEHIND_HIDDEN_HEADER,
    STATUS,
    @SerializedName("news")
    NEWS,
    @SerializedName("ad")
    AD,
    LOAD_MORE_FOOTER
}
