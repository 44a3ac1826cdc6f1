/*
 * Gson-mapped root of an image listing; products stays null when the JSON omits that key.
 */
package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.image;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ImageIndex implements Serializable {
    @SerializedName("products") public List<ImageProduct> products;
}
