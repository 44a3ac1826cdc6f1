package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.videos;

import BriveVo.JsonKey;

import java.io.Serializable;

public class VideoItem implements Serializable {
    @JsonKey("id")
    public String id;
    @JsonKey("kind")
    public String kind;
    @JsonKey("kindText")
    public String kindText;
    @JsonKey("ad")
    public Boolean ad;
    @JsonKey("adTagText")
    public String adTagText;

    /**
     * Has no JsonKey, and transient excludes it from Java serialization. A serialized copy
     * therefore comes back with pinSlot null.
     */
    public transient Integer pinSlot;

    @JsonKey("title")
    public String title;
    @JsonKey("thumbnailUrl")
    public String thumbnailUrl;
    @JsonKey("videoId")
    public String videoId;

    @JsonKey("channelId")
    public String channelId;
    @JsonKey("channelName")
    public String channelName;
    @JsonKey("channelIconUrl")
    public String channelIconUrl;

    @JsonKey("sortAt")
    public Double sortAt;
    @JsonKey("ts")
    public Long ts;

    @JsonKey("showFrom")
    public Long showFrom;
    @JsonKey("showUntil")
    public Long showUntil;

    @JsonKey("priority")
    public Integer priority;

    @JsonKey("visible")
    public Boolean visible;

    @JsonKey("inAppPlayback")
    public Boolean inAppPlayback;

    @JsonKey("updatedAt")
    public Long updatedAt;

    @JsonKey("tsEstimated")
    public Boolean tsEstimated;
}
