/*
 * Holds shared response metadata that Gson fills from the JSON keys named in each annotation;
 * CapMessages carries it as its meta field.
 */
package com.drameto.TaiwanWeatherInformation.common.model.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 共用 API 元資料。
 */
public class ApiMeta implements Serializable {

    /** schema 版本 */
    @SerializedName("schemaVersion")
    public int schemaVersion;

    /**
     * Kept as a raw string; nothing here parses it.
     */
    @SerializedName("generatedAt")
    public String generatedAt;

    /** 資料觀測時間 */
    @SerializedName("observedAt")
    public String observedAt;

    /** 資料來源識別 */
    @SerializedName("source")
    public String source;

    /** 回傳筆數 */
    @SerializedName("count")
    public int count;
}
