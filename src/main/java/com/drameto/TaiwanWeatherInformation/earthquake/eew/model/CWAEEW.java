/*
 * Holds one CWA early-warning message as read by Gson, accepting both long and short key names for
 * the core fields. Strings default to empty and numbers to zero, except pgaAdj at 1.0 and three
 * boxed fields left null to mark a missing key; Serializable lets the whole object be passed on as
 * one value.
 */
package com.drameto.TaiwanWeatherInformation.earthquake.eew.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CWAEEW implements Serializable {
    private static final long serialVersionUID = 1L;

    //CWA JSON 基本訊息
    @SerializedName("version")
    public long version = 0;
    /**
     * Gson fills this from either key, so a message with originTime and one with t both set it.
     */
    @SerializedName(value = "originTime", alternate = "t")
    public long t = 0;
    @SerializedName(value = "identifier", alternate = "id")
    public String identifier = "";
    @SerializedName(value = "senderName", alternate = "src")
    public String src = "";
    @SerializedName("status")
    public String status = "";
    @SerializedName("msgNo")
    public int msgNo = 0;
    @SerializedName("msgType")
    public String msgType = "";
    @SerializedName("references")
    public String references = "";

    @SerializedName(value = "epicenterLat", alternate = "lat")
    public double lat = 0;
    @SerializedName(value = "epicenterLon", alternate = "lon")
    public double lon = 0;
    @SerializedName("location")
    public String location = "";
    @SerializedName(value = "magnitudeValue", alternate = "magnitude")
    public double magnitude = 0;
    @SerializedName("depth")
    public double depth = 0;

    /**
     * Starts at 1.0 rather than 0, so a message without the key keeps 1.0.
     */
    @SerializedName("pgaAdj")
    public double pgaAdj = 1.0;

    //CWA JSON 擴展欄位
    @SerializedName("exerciseCode")
    public String exerciseCode = "";
    @SerializedName("schemaVer")
    public String schemaVer = "";
    /**
     * 事件代碼
     */
    @SerializedName("event")
    public String event = "";
    /**
     * 資料產出時間
     */
    @SerializedName("sent")
    public long sent = 0;
    //CWA JSON 補充欄位
    /**
     * 語言
     */
    @SerializedName("language")
    public String language = "";
    @SerializedName("description")
    public String description = "";
    @SerializedName("magnitudeType")
    public String magnitudeType = "";
    @SerializedName("exitAction")
    public String exitAction = "";
    /**
     * Boxed so a missing key stays null, distinct from an explicit false; the JSON may name it
     * recalled or deleted.
     */
    @SerializedName(value = "recalled", alternate = "deleted")
    public Boolean deleted;
    /**
     * Boxed for the same reason: null means the message carried no value.
     */
    @SerializedName("retentionSec")
    public Integer retentionSec;
    @SerializedName("messageId")
    public String messageId;

    /**
     * 取得訊息 ID，如果 messageId 為 null 或空，生成一個基於 identifier 和發生時間 t 的標識
     *
     * @return 訊息 ID
     */
    public String messageIdOrFallback() {
        // A messageId made only of spaces counts as missing.
        if (messageId != null && !messageId.trim().isEmpty()) {
            return messageId;
        }
        // 備用方案：使用 identifier@t 作為標識
        return (identifier != null ? identifier : "") + "@" + t;
    }

    @Override
    public String toString() {
        // Lists only some fields, one per line.
        return "version:" + version + "\n" +
                "t:" + t + "\n" +
                "Longitude:" + lon + "\n" +
                "Latigude:" + lat + "\n" +
                "magnitude:" + magnitude + "\n" +
                "depth:" + depth + "\n" +
                "pgaAdj:" + pgaAdj + "\n" +
                "id:" + identifier + "\n" +
                "exerciseCode:" + exerciseCode + "\n" +
                "";
    }

}
