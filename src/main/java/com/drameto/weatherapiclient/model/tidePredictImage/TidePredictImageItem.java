/*
 * One tide prediction image: a title and its url, both read by Gson.
 */
package com.drameto.weatherapiclient.model.tidePredictImage;

import com.google.gson.annotations.SerializedName;

public class TidePredictImageItem {

    @SerializedName("title")
    public String title;

    @SerializedName("url")
    public String url;
}
