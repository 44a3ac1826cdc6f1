/*
 * Row kinds for cap lists; Gson maps the JSON strings cap, ad and header to them.
 */
package com.drameto.weatherapiclient.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum  CapItemType implements Serializable {
    @SerializedName("cap")
    CAP,
    @SerializedName("ad")
    AD,
    @SerializedName("header")
    HEADER

}
