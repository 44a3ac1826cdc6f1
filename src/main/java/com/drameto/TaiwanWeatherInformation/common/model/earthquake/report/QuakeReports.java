package com.drameto.TaiwanWeatherInformation.common.model.earthquake.report;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 地震報告（quake 列表的項目）：震央、規模、最大震度與各縣市震度。
 * Numbers are boxed so a missing JSON value stays null.
 */
public class QuakeReports implements Serializable {

    public static class Report implements Serializable {

        @SerializedName("id")
        public String id;

        @SerializedName("reportNumber")
        public String reportNumber;

        /** Local origin time text, "yyyy-MM-dd HH:mm:ss". */
        @SerializedName("originTime")
        public String originTime;

        @SerializedName("magnitude")
        public Float magnitude;

        @SerializedName("maxIntensity")
        public Float maxIntensity;

        @SerializedName("epicenter")
        public Epicenter epicenter;

        @SerializedName("maxIntensityLocation")
        public Location maxIntensityLocation;

        @SerializedName("shakingAreas")
        public List<ShakingArea> shakingAreas;

        @SerializedName("reportKind")
        public String reportKind;

        @SerializedName("content")
        public String content;

        @SerializedName("imageUrl")
        public String imageUrl;

        @SerializedName("detailUrl")
        public String detailUrl;

        /** Epoch seconds. */
        @SerializedName("ts")
        public Long ts;

        /** Epoch seconds, may have a fraction. */
        @SerializedName("sortAt")
        public Double sortAt;

        @SerializedName("visible")
        public Boolean visible;

        @SerializedName("showFrom")
        public Long showFrom;

        @SerializedName("showUntil")
        public Long showUntil;

        /** Epoch milliseconds. */
        @SerializedName("updatedAt")
        public Long updatedAt;

        // 本機計算欄位（不序列化）
        public transient Integer pinSlot;
    }

    public static class Epicenter implements Serializable {

        @SerializedName("lat")
        public Double lat;

        @SerializedName("lon")
        public Double lon;

        /** Focal depth in km. */
        @SerializedName("depth")
        public Double depth;

        @SerializedName("description")
        public String description;

        /** Region name; when missing, the "(位於…)" part of the description is used. */
        @SerializedName("region")
        public String region;
    }

    public static class Location implements Serializable {

        @SerializedName("county")
        public String county;

        @SerializedName("town")
        public String town;
    }

    public static class ShakingArea implements Serializable {

        @SerializedName("county")
        public String county;

        @SerializedName("countyCode")
        public String countyCode;

        @SerializedName("intensity")
        public Float intensity;
    }
}
