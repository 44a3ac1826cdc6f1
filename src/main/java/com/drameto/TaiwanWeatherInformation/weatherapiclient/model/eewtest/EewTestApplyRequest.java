/*
 * Gson request body that applies for an EEW push test for one device, carrying a t1 value and a
 * free-form diagnostics map.
 */
package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.eewtest;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * EEW 推播測試「申請測試」的請求 Body。
 */
public class EewTestApplyRequest {

    @SerializedName("deviceId")
    public String deviceId;

    /**
     * A primitive long, so it is always serialized, as 0 if never set.
     */
    @SerializedName("t1")
    public long t1;

    /** 診斷資料 */
    @SerializedName("diag")
    public Map<String, Object> diag;

    public EewTestApplyRequest(String deviceId, long t1, Map<String, Object> diag) {
        this.deviceId = deviceId;
        this.t1 = t1;
        this.diag = diag;
    }
}
