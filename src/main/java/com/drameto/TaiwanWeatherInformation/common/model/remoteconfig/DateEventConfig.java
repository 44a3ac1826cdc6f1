/*
 * Wraps a version string and the list of DateEvent entries that Gson reads from the "version" and
 * "events" keys; the empty constructor lets Gson build it, and events stays null if the key is
 * absent.
 */
package com.drameto.TaiwanWeatherInformation.common.model.remoteconfig;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DateEventConfig {
    @SerializedName("events")
    private List<DateEvent> events;
    @SerializedName("version")
    private String version;

    public DateEventConfig() {
    }

    public DateEventConfig(String version, List<DateEvent> events) {
        this.version = version;
        this.events = events;
    }

    public List<DateEvent> getEvents() {
        return this.events;
    }

    public String getVersion() {
        return this.version;
    }

    public void setEvents(List<DateEvent> events) {
        this.events = events;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
