/*
 * Background image entry mapped by Gson; isAd is the only field with a default, false, which
 * remains when the JSON omits that key.
 */
package com.drameto.weatherapiclient.model.appconfig;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BackgroundImage implements Serializable {
    @SerializedName("img")
    public String imageUrl;   // 背景圖 URL
    @SerializedName("uri")
    public String uri;  // 圖片點下去的動作
    @SerializedName("title")
    public String title;   // 圖片標題
    @SerializedName("isAd")
    public boolean isAd = false;
}
