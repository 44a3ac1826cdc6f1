/*
 * Row kinds for news lists; Gson reads and writes them as news, ad and header.
 */
package com.drameto.weatherapiclient.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum NewsItemType implements Serializable{
    @SerializedName("news")
    NEWS,
    @SerializedName("ad")
    AD,
    @SerializedName("header")
    HEADER

}
