/*
 * Gson request body reporting a device's receipt of a test push: the test's createdAt, a t4 value,
 * and three nested maps for paths, display and after-alert data. The single constructor sets all
 * six fields.
 */
package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.eewtest;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * EEW 推播測試「回報回執」的請求 Body。
 * paths / display / afterAlert 為巢狀物件,以 Map&lt;String,Object&gt; 傳送。
 */
public class EewTestReceiptRequest {

    @SerializedName("deviceId")
    public String deviceId;

    @SerializedName("createdAt")
    public long createdAt;

    @SerializedName("t4")
    public long t4;

    @SerializedName("paths")
    public Map<String, Object> paths;

    @SerializedName("display")
    public Map<String, Object> display;

    @SerializedName("afterAlert")
    public Map<String, Object> afterAlert;

    /**
     * The maps are stored by reference, not copied. Changes the caller makes after construction
     * appear in what gets serialized.
     */
    public EewTestReceiptRequest(String deviceId, long createdAt, long t4,
                                 Map<String, Object> paths, Map<String, Object> display,
                                 Map<String, Object> afterAlert) {
        this.deviceId = deviceId;
        this.createdAt = createdAt;
        this.t4 = t4;
        this.paths = paths;
        this.display = display;
        this.afterAlert = afterAlert;
    }
}
