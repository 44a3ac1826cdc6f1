package com.drameto.weatherapiclient.model;

import BriveVo.SerializedKey;

import java.io.Serializable;

public class JsonResult implements Serializable {

    @SerializedKey("kny_message_endpoint")
    public String kny_message_endpoint;
    @SerializedKey("message")
    public String message;
    @SerializedKey("result")
    public boolean result;
    @SerializedKey("statusCode")
    public int statusCode;

    /**
     * statusCode starts at 0 and result at false until they are filled.
     */
    public JsonResult(){
        this.statusCode = 0;
    }
}
