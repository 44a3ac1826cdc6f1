package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.device;

import BriveVo.JsonField;

/**
 * 裝置註冊/更新的請求 Body POJO。
 */
public class DeviceRegisterRequest {

    @JsonField("deviceId")
    public String deviceId;

    @JsonField("token")
    public String token;

    @JsonField("appVersion")
    public String appVersion;

    /**
     * Boxed, so it stays null unless set. The constructor fills only deviceId and token.
     */
    @JsonField("appVersionCode")
    public Integer appVersionCode;

    @JsonField("deviceModel")
    public String deviceModel;

    @JsonField("osVersion")
    public String osVersion;

    public DeviceRegisterRequest(String deviceId, String token) {
        this.deviceId = deviceId;
        this.token = token;
    }
}
