/*
 * Date event mapped by Gson: dates, title and uri are package-private behind getters and setters,
 * isAd is public without an accessor, and Gson fills all four by reflection regardless.
 */
package com.drameto.weatherapiclient.model.appconfig;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DateEvent implements Serializable {

    /**
     * Held as raw text; nothing here parses it.
     */
    @SerializedName("dates")
    String dates;
    @SerializedName("title")
    String title;
    @SerializedName("uri")
    String uri;
    @SerializedName("isAd")
    public boolean isAd = false;


    public String getDates() {
        return dates;
    }

    public void setDates(String dates) {
        this.dates = dates;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
