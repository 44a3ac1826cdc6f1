/*
 * Title and url pair read by Gson from matching keys.
 */
package com.drameto.weatherapiclient.model;

import com.google.gson.annotations.SerializedName;

public class UrlItem {

    @SerializedName("title")
    public String title;
    @SerializedName("url")
    public String url;
}
