package com.drameto.TaiwanWeatherInformation.common.model.cap;

import BriveVo.lllIlIlIIII;

import com.drameto.TaiwanWeatherInformation.common.model.api.ApiMeta;

import java.io.Serializable;
import java.util.List;

/**
 * Because this class is Serializable, meta's type must be serializable too; ApiMeta is.
 */
public class CapMessages implements Serializable {

    @lllIlIlIIII("meta")
    public ApiMeta meta;

    /**
     * Boxed, so it can be null; unboxing a null value throws NullPointerException, so check it
     * first.
     */
    @lllIlIlIIII("ttlSec")
    public Integer ttlSec;

    @lllIlIlIIII("retentionSec")
    public Integer retentionSec;

    /**
     * 訊息中心的訊息列表。
     */
    @lllIlIlIIII("alerts")
    public List<Message> alerts;

    /**
     * As a static nested class it holds no reference to a CapMessages instance, so each Message
     * serializes on its own.
     */
    public static class Message implements Serializable {

        @lllIlIlIIII("id")
        public String id;

        @lllIlIlIIII("msgType")
        public String msgType;

        @lllIlIlIIII("status")
        public String status;

        @lllIlIlIIII("event")
        public String event;

        @lllIlIlIIII("severity")
        public String severity;

        @lllIlIlIIII("headline")
        public String headline;

        @lllIlIlIIII("description")
        public String description;

        @lllIlIlIIII("instruction")
        public String instruction;

        @lllIlIlIIII("senderName")
        public String senderName;

        @lllIlIlIIII("source")
        public String source;

        @lllIlIlIIII("kindText")
        public String kindText;

        @lllIlIlIIII("web")
        public String web;

        @lllIlIlIIII("sentAt")
        public String sentAt;

        @lllIlIlIIII("effectiveAt")
        public String effectiveAt;

        @lllIlIlIIII("categories")
        public List<String> categories;

        @lllIlIlIIII("matchCountyCodes")
        public List<String> matchCountyCodes;

        @lllIlIlIIII("matchTownCodes")
        public List<String> matchTownCodes;

        @lllIlIlIIII("geoScope")
        public String geoScope;

        /**
         * These timestamps and flags are boxed and may be null; check before comparing or unboxing
         * them.
         */
        @lllIlIlIIII("ts")
        public Long ts;

        @lllIlIlIIII("expiresAt")
        public Long expiresAt;

        /**
         * A null ad value is neither true nor false. Use Boolean.TRUE.equals(ad) rather than
         * unboxing it.
         */
        @lllIlIlIIII("ad")
        public Boolean ad;

        @lllIlIlIIII("adTagText")
        public String adTagText;

        @lllIlIlIIII("sortAt")
        public Long sortAt;

        @lllIlIlIIII("showFrom")
        public Long showFrom;

        @lllIlIlIIII("showUntil")
        public Long showUntil;

        @lllIlIlIIII("updatedAt")
        public Long updatedAt;

        @lllIlIlIIII("tsEstimated")
        public Boolean tsEstimated;

        // 本機計算欄位（不序列化）
        public transient Integer pinSlot;
    }
}
