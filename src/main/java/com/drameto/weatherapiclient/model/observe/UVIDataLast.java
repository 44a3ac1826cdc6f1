/*
 * A single UV reading under "d", paired in one object with a UVISiteItem under "s".
 */
package com.drameto.weatherapiclient.model.observe;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UVIDataLast implements Serializable{
    @SerializedName("d")
    public UVIItem data;

    @SerializedName("s")
    public UVISiteItem site;
}
