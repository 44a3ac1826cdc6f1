/*
 * One element of the AppConfigData icon list, mapped by Gson; all five strings stay null when
 * their keys are absent, while isAd defaults to false.
 */
package com.drameto.weatherapiclient.model.appconfig;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WeatherIcon implements Serializable {
    @SerializedName("id")
    public String id;
    @SerializedName("title")
    public String title;
    @SerializedName("action")
    public String action;
    @SerializedName("icon")
    public String icon;
    @SerializedName("data")
    public String data;
    @SerializedName("isAd")
    public boolean isAd = false;
}
