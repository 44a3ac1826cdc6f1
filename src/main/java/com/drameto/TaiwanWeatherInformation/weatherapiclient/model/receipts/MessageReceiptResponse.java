/*
 * Gson model of a receipt response: an ok flag and counts of accepted, duplicate and rejected
 * events.
 */
package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.receipts;

import com.google.gson.annotations.SerializedName;

public class MessageReceiptResponse {
    @SerializedName("ok") public boolean ok;
    @SerializedName("accepted") public int accepted;
    @SerializedName("duplicate") public int duplicate;
    @SerializedName("rejected") public int rejected;
}
