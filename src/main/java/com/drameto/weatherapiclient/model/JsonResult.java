/*
 * Response read by Gson into a success flag, a message, a status code and an endpoint string.
 * statusCode is zero when the key is absent.
 */
package com.drameto.weatherapiclient.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JsonResult implements Serializable {

    @SerializedName("kny_message_endpoint")
    public String kny_message_endpoint;
    @SerializedName("message")
    public String message;
    @SerializedName("result")
    public boolean result;
    @SerializedName("statusCode")
    public int statusCode;

    public JsonResult(){
        this.statusCode = 0;
    }
}
