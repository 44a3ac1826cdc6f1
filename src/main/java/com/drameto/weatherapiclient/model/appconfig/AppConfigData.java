/*
 * Root of the app configuration JSON as mapped by Gson: a version string plus nested background,
 * image action, ad, icon-list and date-event objects, each null when its key is absent.
 */
package com.drameto.weatherapiclient.model.appconfig;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AppConfigData implements Serializable {
    @SerializedName("v")
    public String version;
    @SerializedName("bg")
    public BackgroundImage backgroundImage;
    @SerializedName("imageAction")
    public ImageAction imageAction;
    @SerializedName("ads")
    public AdSetting adSetting;
    @SerializedName("icons")
    public ArrayList<WeatherIcon> weatherIconSets;
    @SerializedName("dateEvent")
    public DateEvent dateEvent;
}
