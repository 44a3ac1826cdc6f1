/*
 * Models a message-center response that Gson fills from JSON: shared metadata, the ttlSec and
 * retentionSec settings, and a list of alert messages. Each Message carries text fields, region
 * code lists and several timestamps kept as raw values. Boxed types such as Integer, Long and
 * Boolean are used so that a key missing from the JSON stays null instead of becoming zero or
 * false.
 */
package com.drameto.TaiwanWeatherInformation.common.model.cap;

import com.google.gson.annotations.SerializedName;

import com.drameto.TaiwanWeatherInformation.common.model.api.ApiMeta;

import java.io.Serializable;
import java.util.List;

public class CapMessages implements Serializable {

    @SerializedName("meta")
    public ApiMeta meta;

    @SerializedName("ttlSec")
    public Integer ttlSec;

    @SerializedName("retentionSec")
    public Integer retentionSec;

    /**
     * 訊息中心的訊息列表。
     */
    @SerializedName("alerts")
    public List<Message> alerts;

    /**
     * Serializable so a message can be passed as a whole; the transient pinSlot below is skipped
     * by both Java serialization and Gson, so it must be recomputed after either round trip.
     */
    public static class Message implements Serializable {

        @SerializedName("id")
        public String id;

        @SerializedName("msgType")
        public String msgType;

        @SerializedName("status")
        public String status;

        @SerializedName("event")
        public String event;

        @SerializedName("severity")
        public String severity;

        @SerializedName("headline")
        public String headline;

        @SerializedName("description")
        public String description;

        @SerializedName("instruction")
        public String instruction;

        @SerializedName("senderName")
        public String senderName;

        @SerializedName("source")
        public String source;

        @SerializedName("kindText")
        public String kindText;

        @SerializedName("web")
        public String web;

        @SerializedName("sentAt")
        public String sentAt;

        @SerializedName("effectiveAt")
        public String effectiveAt;

        @SerializedName("categories")
        public List<String> categories;

        /**
         * Region codes used for matching; each list is null when its key is absent, not empty.
         */
        @SerializedName("matchCountyCodes")
        public List<String> matchCountyCodes;

        @SerializedName("matchTownCodes")
        public List<String> matchTownCodes;

        @SerializedName("geoScope")
        public String geoScope;

        /**
         * ts and the timestamps below are Long values kept exactly as sent, with no unit
         * conversion here.
         */
        @SerializedName("ts")
        public Long ts;

        @SerializedName("expiresAt")
        public Long expiresAt;

        @SerializedName("ad")
        public Boolean ad;

        @SerializedName("adTagText")
        public String adTagText;

        @SerializedName("sortAt")
        public Long sortAt;

        @SerializedName("showFrom")
        public Long showFrom;

        @SerializedName("showUntil")
        public Long showUntil;

        @SerializedName("updatedAt")
        public Long updatedAt;

        @SerializedName("tsEstimated")
        public Boolean tsEstimated;

        // 本機計算欄位（不序列化）
        public transient Integer pinSlot;
    }
}
