/*
 * Gson-mapped image product: an id, display name and region, plus its list of ImageFrame entries.
 * Absent keys leave fields null.
 */
package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.image;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ImageProduct implements Serializable {
    @SerializedName("productId") public String productId;
    @SerializedName("name")      public String name;
    @SerializedName("region")    public String region;
    @SerializedName("frames")    public List<ImageFrame> frames;
}
