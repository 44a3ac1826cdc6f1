package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.news;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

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
}
