/*
 * Gson request body for registering or updating a device. The constructor fills only the device id
 * and token. The version, version code, model and OS fields stay null until set directly.
 */
package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.device;

import com.google.gson.annotations.SerializedName;

/**
 * 裝置註冊/更新的請求 Body POJO。
 */
public class DeviceRegisterRequest {

    @SerializedName("deviceId")
    public String deviceId;

    @SerializedName("token")
    public String token;

    @SerializedName("appVersion")
    public String appVersion;

    @SerializedName("appVersionCode")
    public Integer appVersionCode;

    @SerializedName("deviceModel")
    public String deviceModel;

    @SerializedName("osVersion")
    public String osVersion;

    public DeviceRegisterRequest(String deviceId, String token) {
        this.deviceId = deviceId;
        this.token = token;
    }
}
