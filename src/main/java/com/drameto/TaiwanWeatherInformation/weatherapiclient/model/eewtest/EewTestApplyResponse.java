/*
 * Gson model of the apply-test reply. Every field is boxed, so any key missing from the JSON stays
 * null instead of becoming false or 0.
 */
package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.eewtest;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * EEW 推播測試「申請測試」的回應。
 */
public class EewTestApplyResponse {

    @SerializedName("ok")
    public Boolean ok;

    @SerializedName("paths")
    public List<String> paths;

    @SerializedName("createdAt")
    public Long createdAt;

    @SerializedName("t2")
    public Long t2;

    @SerializedName("t3")
    public Long t3;

    @SerializedName("estimateSec")
    public Integer estimateSec;

    @SerializedName("error")
    public String error;

    /**
     * Null unless the server sends it, so check for null before using it as a delay.
     */
    @SerializedName("retryAfterSec")
    public Integer retryAfterSec;
}
