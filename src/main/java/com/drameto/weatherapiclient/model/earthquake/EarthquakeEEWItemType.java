/*
 * Gson reads the JSON values eew, ad and header into these three constants.
 */
package com.drameto.weatherapiclient.model.earthquake;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum EarthquakeEEWItemType implements Serializable
{
    @SerializedName("eew")
    EEW,
    @SerializedName("ad")
    AD,
    @SerializedName("header")
    HEADER;
}
