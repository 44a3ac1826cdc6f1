/*
 * Gson model of the device registration reply.
 */
package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.device;

import com.google.gson.annotations.SerializedName;

/**
 * 裝置註冊 HTTP 回應 POJO。
 */
public class DeviceRegisterResponse {

    @SerializedName("ok")
    public boolean ok;

    @SerializedName("serverTime")
    public long serverTime;

    @SerializedName("pushStatus")
    public String pushStatus;

    @SerializedName("error")
    public String error;

    /**
     * True only when pushStatus equals "blocked", ignoring case; a null pushStatus gives false
     * because the call is made on the literal.
     */
    public boolean isBlocked() {
        return "blocked".equalsIgnoreCase(pushStatus);
    }
}
