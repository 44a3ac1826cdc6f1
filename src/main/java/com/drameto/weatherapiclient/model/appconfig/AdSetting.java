/*
 * Ad settings mapped by Gson; because Gson builds the object through the implicit no-argument
 * constructor, the field initializers remain whenever a JSON key is absent.
 */
package com.drameto.weatherapiclient.model.appconfig;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdSetting implements Serializable {
    @SerializedName("hide")
    public long hidePeriod = 0;
    @SerializedName("banner")
    public boolean banner = true;
    @SerializedName("interstitial")
    public boolean interstitial = true;
    @SerializedName("extAct")
    public String exitAction = null;
}
