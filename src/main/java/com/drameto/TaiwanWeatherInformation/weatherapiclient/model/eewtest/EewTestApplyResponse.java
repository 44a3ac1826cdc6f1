package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.eewtest;

import BriveVo.JsonField;

import java.util.List;

/**
 * EEW 推播測試「申請測試」的回應。
 */
public class EewTestApplyResponse {

    /**
     * Every field is boxed, so a key missing from the response stays null. Check before unboxing.
     */
    @JsonField("ok")
    public Boolean ok;

    @JsonField("paths")
    public List<String> paths;

    @JsonField("createdAt")
    public Long createdAt;

    @JsonField("t2")
    public Long t2;

    @JsonField("t3")
    public Long t3;

    @JsonField("estimateSec")
    public Integer estimateSec;

    @JsonField("error")
    public String error;

    @JsonField("retryAfterSec")
    public Integer retryAfterSec;
}
