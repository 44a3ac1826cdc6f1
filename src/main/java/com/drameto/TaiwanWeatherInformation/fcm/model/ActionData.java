/*
 * Pairs an action name with a string of data, each bound by Gson to the JSON key of the same name.
 */
package com.drameto.TaiwanWeatherInformation.fcm.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ActionData implements Serializable {
    @SerializedName("action")
    public String action;
    @SerializedName("data")
    public String data;
}
