/*
 * Describes one entry of a server list: identifiers, status, timing and ordering fields plus an
 * embedded CWAEEW message, read by Gson. isVisible treats a missing flag as visible, and toCWAEEW
 * hands back the embedded message, stamped with the outer messageId when that is present.
 */
package com.drameto.TaiwanWeatherInformation.earthquake.eew.model;

import com.google.gson.annotations.SerializedName;

/**
 * EEW 服務端列表項目
 */
public class EewListItem {

    @SerializedName("id")
    public String id;

    @SerializedName("type")
    public String type;

    @SerializedName("status")
    public String status;

    @SerializedName("ts")
    public Long ts;

    @SerializedName("action")
    public String action;

    @SerializedName("visible")
    public Boolean visible;   // null = 可見；false = 不顯示

    @SerializedName("showFrom")
    public Long showFrom;     // 顯示開始時間

    @SerializedName("showUntil")
    public Long showUntil;    // 顯示結束時間

    @SerializedName("updatedAt")
    public Long updatedAt;

    @SerializedName("sortAt")
    public Double sortAt;

    @SerializedName("version")
    public long version = 0;

    @SerializedName("messageId")
    public String messageId;

    @SerializedName("cwaeew")
    public CWAEEW cwaeew;

    /**
     * 此項目是否應顯示。
     * visible == null 視為可見；visible == false 不顯示。
     */
    public boolean isVisible() {
        // A missing key leaves visible null and counts as shown; only an explicit false hides the
        // entry, and showFrom and showUntil are not consulted here.
        return this.visible == null || this.visible;
    }

    /**
     * 轉換為 CWAEEW。
     * 若外層 messageId 非空，以其覆寫 cwaeew.messageId。
     */
    public CWAEEW toCWAEEW() {
        // Null when the entry carried no message.
        if (this.cwaeew == null) {
            return null;
        }

        if (this.messageId != null && !this.messageId.trim().isEmpty()) {
            // Writes into the embedded object itself, so the new id stays on cwaeew for every
            // holder of it; a blank or space-only outer id leaves the inner value.
            this.cwaeew.messageId = this.messageId;
        }
        // The same instance is returned, not a copy.
        return this.cwaeew;
    }
}
