/*
 * Request body for reporting message receipts: platform, app version, the phone's current time and
 * a list of events, each with id, event name, result, time and optional send time and shard.
 */
package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.receipts;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MessageReceiptRequest {
    @SerializedName("platform") public String platform = "android";
    @SerializedName("appVersion") public String appVersion;
    @SerializedName("phoneNow") public long phoneNow;

    @SerializedName("events") public List<Event> events = new ArrayList<>();

    public static class Event {
        @SerializedName("id") public String id;
        @SerializedName("event") public String event;
        @SerializedName("result") public String result;
        @SerializedName("at") public long at;

        /**
         * Boxed so they can be left null; Gson by default leaves null fields out of the serialized
         * JSON.
         */
        @SerializedName("sentAt") public Long sentAt;
        @SerializedName("shard") public Integer shard;
    }

    /**
     * Cap of 50 events; nothing in this class applies it to events.
     */
    public static final int MAX_EVENTS = 50;
}
