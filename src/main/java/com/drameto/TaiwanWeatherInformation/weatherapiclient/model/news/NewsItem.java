package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.news;

import BriveVo.JsonField;

import java.io.Serializable;

/**
 * One news entry mapped by its JsonField keys. Boxed fields may hold null, so unboxing them
 * without a check throws NullPointerException.
 */
public class NewsItem implements Serializable {

    @JsonField("id")
    public String id;

    @JsonField("sourceName")
    public String sourceName;

    @JsonField("sourceUrl")
    public String sourceUrl;

    @JsonField("resolvedUrl")
    public String resolvedUrl;

    @JsonField("autoResolveDisabled")
    public Boolean autoResolveDisabled;

    @JsonField("title")
    public String title;

    @JsonField("thumbnailUrl")
    public String thumbnailUrl;

    @JsonField("sourceIconUrl")
    public String sourceIconUrl;

    @JsonField("kind")
    public String kind;

    @JsonField("kindText")
    public String kindText;

    @JsonField("ad")
    public Boolean ad;

    @JsonField("adTagText")
    public String adTagText;

    @JsonField("tsEstimated")
    public Boolean tsEstimated;

    @JsonField("ts")
    public Long ts;

    @JsonField("sortAt")
    public Double sortAt;

    @JsonField("showFrom")
    public Long showFrom;

    @JsonField("showUntil")
    public Long showUntil;

    @JsonField("updatedAt")
    public Long updatedAt;

    @JsonField("needsUrlReport")
    public Boolean needsUrlReport;

    @JsonField("visible")
    public Boolean visible;

    /**
     * This field is transient and has no JsonField mapping, so Java serialization drops it and it
     * is null again after deserialization.
     */
    public transient Integer pinSlot;
}
