package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.news;

import com.google.gson.annotations.SerializedName;

import com.drameto.weatherapiclient.model.ItemType.NewsItemType;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * One news entry mapped by its JsonField keys. Boxed fields may hold null, so unboxing them
 * without a check throws NullPointerException.
 */
public class NewsItem implements Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName("sourceName")
    public String sourceName;

    @SerializedName("sourceUrl")
    public String sourceUrl;

    @SerializedName("resolvedUrl")
    public String resolvedUrl;

    @SerializedName("autoResolveDisabled")
    public Boolean autoResolveDisabled;

    @SerializedName("title")
    public String title;

    @SerializedName("thumbnailUrl")
    public String thumbnailUrl;

    @SerializedName("sourceIconUrl")
    public String sourceIconUrl;

    @SerializedName("kind")
    public String kind;

    @SerializedName("kindText")
    public String kindText;

    @SerializedName("ad")
    public Boolean ad;

    @SerializedName("adTagText")
    public String adTagText;

    @SerializedName("tsEstimated")
    public Boolean tsEstimated;

    @SerializedName("ts")
    public Long ts;

    @SerializedName("sortAt")
    public Double sortAt;

    @SerializedName("showFrom")
    public Long showFrom;

    @SerializedName("showUntil")
    public Long showUntil;

    @SerializedName("updatedAt")
    public Long updatedAt;

    @SerializedName("needsUrlReport")
    public Boolean needsUrlReport;

    @SerializedName("visible")
    public Boolean visible;

    /**
     * This field is transient and has no JsonField mapping, so Java serialization drops it and it
     * is null again after deserialization.
     */
    public transient Integer pinSlot;

    /**
     * The row kind of the old news list (header, status text or news) and the status row's text;
     * list rows only, never part of the feed.
     */
    public transient NewsItemType type;
    public transient String status;

    /** Rows built from the feed carry no kind and are news rows. */
    public NewsItemType getType() {
        return type != null ? type : NewsItemType.NEWS;
    }

    public void setType(NewsItemType type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return thumbnailUrl;
    }

    /** The address to open: the resolved one when the feed gives it, else the source's. */
    public String getLink() {
        return resolvedUrl != null && !resolvedUrl.isEmpty() ? resolvedUrl : sourceUrl;
    }

    /** The entry's time (ts, epoch seconds) in Taiwan time, e.g. "2024/05/01 13:05"; "" when unknown. */
    public String getNewsTime() {
        if (ts == null) return "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Taipei"));
        return format.format(new Date(ts * 1000L));
    }
}
