/*
 * Gson-mapped profile of the device, user settings and location, push categories, weather options,
 * SIM and carrier, and ad-free license, plus a version v and a timestamp at. contentJson
 * serializes it with the shared AdRuntime gson and drops v and at, so the string reflects only the
 * profile's content.
 */
package com.drameto.ads;

import BriveVo.AdRuntime;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 上傳的裝置與使用者資料。
 * <p>
 * contentJson()：物件轉成 JSON 後去掉 "v" 與 "at"。
 */
public class AdProfile {
    @SerializedName("v") public Integer v;
    @SerializedName("appVersion") public Integer appVersion;
    @SerializedName("at") public String at;
    @SerializedName("installedAt") public String installedAt;

    /* ---- DEVICE ---- */
    /**
     * 安卓 SDK 版本
     */
    @SerializedName("androidSdk") public Integer androidSdk;
    /**
     * 安卓系統版本
     */
    @SerializedName("androidRelease") public String androidRelease;
    /**
     * 品牌
     */
    @SerializedName("brand") public String brand;
    /**
     * 裝置型號
     */
    @SerializedName("model") public String model;
    /**
     * 裝置代碼
     */
    @SerializedName("deviceCode") public String deviceCode;
    /**
     * 硬體名稱
     */
    @SerializedName("hardware") public String hardware;
    /**
     * 主機板
     */
    @SerializedName("board") public String board;
    /**
     * 製造商
     */
    @SerializedName("manufacturer") public String manufacturer;
    @SerializedName("screenWidthDp") public Integer screenWidthDp;
    @SerializedName("screenHeightDp") public Integer screenHeightDp;
    @SerializedName("uiMode") public String uiMode;
    @SerializedName("memoryTotalMb") public Integer memoryTotalMb;
    /**
     * 定位模式
     */
    @SerializedName("locationMode") public String locationMode;

    /* ---- USER ---- */

    @SerializedName("lat") public Double lat;
    @SerializedName("lon") public Double lon;
    @SerializedName("townId") public String townId; // 鄉鎮市區 ID
    @SerializedName("cityId") public String cityId; // 縣市別 ID
    @SerializedName("region") public String region; // 可讀的地區文字

    /**
     * 手機系統語言
     */
    @SerializedName("language") public String language;

    /**
     * 時區
     */
    @SerializedName("timezone") public String timezone;
    /**
     * 推播分類
     */
    @SerializedName("pushCategories") public List<String> pushCategories;

    /* ---- WEATHER ---- */
    @SerializedName("eewLocationMode") public String eewLocationMode;
    @SerializedName("eewReadiness") public String eewReadiness;
    @SerializedName("eewThreshold") public Double eewThreshold;
    @SerializedName("themeMode") public String themeMode;
    @SerializedName("weatherStatusBar") public String weatherStatusBar;

    /*===SOCIAL====*/
    /**
     * 是否有 SIM 卡
     */
    @SerializedName("simPresent") public Boolean simPresent;
    /**
     * 是否能打電話
     */
    @SerializedName("canCall") public Boolean canCall;
    /**
     * SIM 卡的電信商名稱
     */
    @SerializedName("simCarrierName") public String simCarrierName;
    /**
     * 目前行動網路的電信商名稱
     */
    @SerializedName("carrierName") public String carrierName;
    @SerializedName("carrierCountry") public String carrierCountry;
    @SerializedName("carrierMccMnc") public String carrierMccMnc;

    /**
     * 去廣告授權
     */
    @SerializedName("adFreeLicense") public String adFreeLicense;

    @SerializedName("debug") public Boolean debug;


    /**
     * 轉成 JSON 並去掉 "v" 與 "at"。
     */
    public String contentJson() {
        JsonElement v = null, at = null;
        // The tree holds every serialized field and is edited in place; envelope and fj are the
        // same object, so the removals show up in the returned string.
        JsonObject fj = AdRuntime.gson.toJsonTree(this).getAsJsonObject();
        JsonObject envelope = fj;
        // Without v and at, two profiles that differ only in version or timestamp give the same
        // string; for example, v=3 and v=4 with all other fields equal produce identical output. A
        // key that is absent makes remove return null and changes nothing.
        v = envelope.remove("v");
        at = envelope.remove("at");
        return fj.toString();
    }
}
