/*
 * Row kinds for video lists; Gson serializes them as video, ad and header.
 */
package com.drameto.weatherapiclient.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum  VideoItemType implements  Serializable
{
    @SerializedName("video")
    VIDEO,
    @SerializedName("ad")
    AD,
    @SerializedName("header")
    HEADER

}
