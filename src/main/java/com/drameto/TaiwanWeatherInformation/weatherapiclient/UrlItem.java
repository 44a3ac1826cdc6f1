/*
 * Gson model holding a title and its URL, mapped from same-named JSON keys.
 */
package com.drameto.TaiwanWeatherInformation.weatherapiclient;

import com.google.gson.annotations.SerializedName;

/**
 * 具標題的網址項目
 */
public class UrlItem {

    @SerializedName("title")
    public String title;

    @SerializedName("url")
    public String url;
}
