package com.drameto.TaiwanWeatherInformation.earthquake.eew.model;

import BriveVo.lllIlIlIIII;

import java.io.Serializable;

public class CWAEEW implements Serializable {
    /**
     * The UID is fixed. Changing it makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    //CWA JSON 基本訊息
    @lllIlIlIIII("version")
    public long version = 0;
    /**
     * Each alternate name lets either the long or the short JSON key fill the same field.
     */
    @lllIlIlIIII(value = "originTime", alternate = "t")
    public long t = 0;
    @lllIlIlIIII(value = "identifier", alternate = "id")
    public String identifier = "";
    @lllIlIlIIII(value = "senderName", alternate = "src")
    public String src = "";
    @lllIlIlIIII("status")
    public String status = "";
    @lllIlIlIIII("msgNo")
    public int msgNo = 0;
    @lllIlIlIIII("msgType")
    public String msgType = "";
    @lllIlIlIIII("references")
    public String references = "";

    @lllIlIlIIII(value = "epicenterLat", alternate = "lat")
    public double lat = 0;
    @lllIlIlIIII(value = "epicenterLon", alternate = "lon")
    public double lon = 0;
    @lllIlIlIIII("location")
    public String location = "";
    @lllIlIlIIII(value = "magnitudeValue", alternate = "magnitude")
    public double magnitude = 0;
    @lllIlIlIIII("depth")
    public double depth = 0;

    @lllIlIlIIII("pgaAdj")
    public double pgaAdj = 1.0;

    //CWA JSON 擴展欄位
    @lllIlIlIIII("exerciseCode")
    public String exerciseCode = "";
    @lllIlIlIIII("schemaVer")
    public String schemaVer = "";
    /**
     * 事件代碼
     */
    @lllIlIlIIII("event")
    public String event = "";
    /**
     * 資料產出時間
     */
    @lllIlIlIIII("sent")
    public long sent = 0;
    //CWA JSON 補充欄位
    /**
     * 語言
     */
    @lllIlIlIIII("language")
    public String language = "";
    @lllIlIlIIII("description")
    public String description = "";
    @lllIlIlIIII("magnitudeType")
    public String magnitudeType = "";
    @lllIlIlIIII("exitAction")
    public String exitAction = "";
    @lllIlIlIIII(value = "recalled", alternate = "deleted")
    public Boolean deleted;
    @lllIlIlIIII("retentionSec")
    public Integer retentionSec;
    @lllIlIlIIII("messageId")
    public String messageId;

    /**
     * 取得訊息 ID，如果 messageId 為 null 或空，生成一個基於 identifier 和發生時間 t 的標識
     *
     * @return 訊息 ID
     */
    public String messageIdOrFallback() {
        // A whitespace-only messageId counts as missing.
        if (messageId != null && !messageId.trim().isEmpty()) {
            return messageId;
        }
        // 備用方案：使用 identifier@t 作為標識
        return (identifier != null ? identifier : "") + "@" + t;
    }

    @Override
    public String toString() {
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
