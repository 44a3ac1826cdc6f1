/*
 * Report settings for a message: id, rate, wanted event names, send time, spread in seconds and
 * optional shard. usable says whether enough is set to report, and wants checks one event name
 * against the list.
 */
package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.receipts;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ReportSpec implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("id")
    public String id;

    @SerializedName("rate")
    public double rate;

    @SerializedName("events")
    public List<String> events;

    @SerializedName("sentAt")
    public long sentAt;

    @SerializedName("spreadSec")
    public long spreadSec;

    @SerializedName("shard")
    public Integer shard;

    /** Replaces the id only when the given one is non-blank. */
    public void adoptMessageId(String messageId) {
        if (messageId == null || messageId.trim().isEmpty()) return;
        // The id is stored as given, untrimmed; trimming is only used for the blank check.
        this.id = messageId;
    }

    public boolean usable() {
        // All three must hold, so an id of "  ", a rate of 0 or an empty event list each make it
        // false.
        return id != null && !id.trim().isEmpty()
                && rate > 0
                && events != null && !events.isEmpty();
    }

    public boolean wants(String eventLower) {
        // The contains match is exact and case-sensitive, so stored names must already be
        // lowercase for a lowercased argument to match.
        return eventLower != null && events != null && events.contains(eventLower);
    }

    @Override
    public String toString() {
        return "ReportSpec{id=" + id + ", rate=" + rate + ", events=" + events
                + ", sentAt=" + sentAt + ", spreadSec=" + spreadSec + ", shard=" + shard + "}";
    }
}
