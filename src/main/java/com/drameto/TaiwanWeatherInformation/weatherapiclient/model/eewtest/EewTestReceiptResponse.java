package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.eewtest;

import BriveVo.JsonField;

/**
 * EEW 推播測試「回報回執」的回應。
 */
public class EewTestReceiptResponse {

    /**
     * Both flags are boxed and may be null. Compare against Boolean.TRUE.
     */
    @JsonField("ok")
    public Boolean ok;

    @JsonField("acknowledged")
    public Boolean acknowledged;
}
