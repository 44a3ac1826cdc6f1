/*
 * Holds an action name and its data string, which Gson reads from the JSON keys "action" and
 * "data".
 */
package com.drameto.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ActionData implements Serializable {
    @SerializedName("action")
    public String action;
    @SerializedName("data")
    public String data;
} // END ActionData
