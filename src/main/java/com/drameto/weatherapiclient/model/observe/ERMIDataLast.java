/*
 * Pairs one ERMISiteItem with one ERMIItem, filled by Gson from keys "s" and "d".
 */
package com.drameto.weatherapiclient.model.observe;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ERMIDataLast implements Serializable {

    @SerializedName(value = "s")
    public ERMISiteItem site;

    @SerializedName(value = "d")
    public ERMIItem data;
}
