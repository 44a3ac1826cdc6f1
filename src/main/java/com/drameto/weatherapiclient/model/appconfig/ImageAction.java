/*
 * Image action entry mapped by Gson with title, uri and thumb strings; isAd defaults to false when
 * its JSON key is missing.
 */
package com.drameto.weatherapiclient.model.appconfig;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ImageAction implements Serializable {
    @SerializedName("title")
    public String title;
    @SerializedName("uri")
    public String uri;
    @SerializedName("thumb")
    public String thumb;
    @SerializedName("isAd")
    public boolean isAd = false;
}
