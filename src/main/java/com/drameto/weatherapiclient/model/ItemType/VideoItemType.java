/*
 * Gson reads video and ad; BEHIND_HIDDEN_HEADER and STATUS match only their constant names.
 */
package com.drameto.weatherapiclient.model.ItemType;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum VideoItemType  implements Serializable
{
    BEHIND_HIDDEN_HEADER,
    STATUS,
    @SerializedName("video")
    VIDEO,
    @SerializedName("ad")
    AD;
}
