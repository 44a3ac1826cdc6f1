/*
 * A Gson-mapped video feed entry whose public fields take their values from the JSON keys of the
 * same names. Every boxed field stays null when its key is absent, so readers must null-check
 * before unboxing.
 */
package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.videos;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoItem implements Serializable {
    @SerializedName("id")
    public String id;
    @SerializedName("kind")
    public String kind;
    @SerializedName("kindText")
    public String kindText;
    @SerializedName("ad")
    public Boolean ad;
    @SerializedName("adTagText")
    public String adTagText;

    /**
     * Because it is transient, Gson and Java serialization both skip it, so it never comes from
     * the JSON and is lost when the object is serialized.
     */
    public transient Integer pinSlot;

    @SerializedName("title")
    public String title;
    @SerializedName("thumbnailUrl")
    public String thumbnailUrl;
    @SerializedName("videoId")
    public String videoId;

    @SerializedName("channelId")
    public String channelId;
    @SerializedName("channelName")
    public String channelName;
    @SerializedName("channelIconUrl")
    public String channelIconUrl;

    @SerializedName("sortAt")
    public Double sortAt;
    @SerializedName("ts")
    public Long ts;

    @SerializedName("showFrom")
    public Long showFrom;
    @SerializedName("showUntil")
    public Long showUntil;

    @SerializedName("priority")
    public Integer priority;

    @SerializedName("visible")
    public Boolean visible;

    @SerializedName("inAppPlayback")
    public Boolean inAppPlayback;

    @SerializedName("updatedAt")
    public Long updatedAt;

    @SerializedName("tsEstimated")
    public Boolean tsEstimated;
}
