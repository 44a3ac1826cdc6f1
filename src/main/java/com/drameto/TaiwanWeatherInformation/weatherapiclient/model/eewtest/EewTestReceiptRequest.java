package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.eewtest;

import BriveVo.JsonField;

import java.util.Map;

/**
 * EEW 推播測試「回報回執」的請求 Body。
 * paths / display / afterAlert 為巢狀物件,以 Map&lt;String,Object&gt; 傳送。
 */
public class EewTestReceiptRequest {

    @JsonField("deviceId")
    public String deviceId;

    /**
     * createdAt and t4 are primitive longs. Passing a null Long, such as an absent createdAt from
     * the apply response, throws on unboxing.
     */
    @JsonField("createdAt")
    public long createdAt;

    @JsonField("t4")
    public long t4;

    @JsonField("paths")
    public Map<String, Object> paths;

    @JsonField("display")
    public Map<String, Object> display;

    @JsonField("afterAlert")
    public Map<String, Object> afterAlert;

    /**
     * The three maps are stored by reference without copying, and nulls are kept as given.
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
