/*
 * Gson-mapped, serializable record for one image frame: a label, an observation time string, and
 * URLs for its thumbnail and full image.
 */
package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.image;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ImageFrame implements Serializable {
    @SerializedName("label")      public String label;
    @SerializedName("observedAt") public String observedAt;
    @SerializedName("thumbnailUrl") public String thumbnailUrl;
    @SerializedName("imageUrl")   public String imageUrl;
}
