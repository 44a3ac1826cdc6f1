/*
 * Groups observation image lists by type. Each of the six fields, read from the keys Type0 to
 * Type5, holds the per-area lists for one type.
 */
package com.drameto.weatherapiclient.model.observeImage;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CWBObserveImageData implements Serializable {
    @SerializedName("Type0")
    public TypeItems Type0;

    @SerializedName("Type1")
    public TypeItems Type1;

    @SerializedName("Type2")
    public TypeItems Type2;

    @SerializedName("Type3")
    public TypeItems Type3;

    @SerializedName("Type4")
    public TypeItems Type4;
    @SerializedName("Type5")
    public TypeItems Type5;
}
