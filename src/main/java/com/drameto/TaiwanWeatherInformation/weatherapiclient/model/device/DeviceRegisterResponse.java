package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.device;

import BriveVo.JsonField;

/**
 * 裝置註冊 HTTP 回應 POJO。
 */
public class DeviceRegisterResponse {

    @JsonField("ok")
    public boolean ok;

    @JsonField("serverTime")
    public long serverTime;

    @JsonField("pushStatus")
    public String pushStatus;

    @JsonField("error")
    public String error;

    /**
     * Case-insensitive match on "blocked". A null pushStatus gives false.
     */
    public boolean isBlocked() {
        return "blocked".equalsIgnoreCase(pushStatus);
    }
}
