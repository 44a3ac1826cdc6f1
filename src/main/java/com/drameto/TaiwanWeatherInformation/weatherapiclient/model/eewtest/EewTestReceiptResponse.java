/*
 * Gson model of the receipt reply; both flags are boxed and stay null when the JSON omits them.
 */
package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.eewtest;

import com.google.gson.annotations.SerializedName;

/**
 * EEW 推播測試「回報回執」的回應。
 */
public class EewTestReceiptResponse {

    @SerializedName("ok")
    public Boolean ok;

    @SerializedName("acknowledged")
    public Boolean acknowledged;
}
