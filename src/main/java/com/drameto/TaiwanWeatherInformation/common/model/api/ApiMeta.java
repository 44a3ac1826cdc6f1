package com.drameto.TaiwanWeatherInformation.common.model.api;

import BriveVo.lllIlIlIIII;

import java.io.Serializable;

/**
 * 共用 API 元資料。
 */
public class ApiMeta implements Serializable {

    /** schema 版本 */
    @lllIlIlIIII("schemaVersion")
    public int schemaVersion;

    /**
     * Kept as the raw string from the payload; it is not parsed here.
     */
    @lllIlIlIIII("generatedAt")
    public String generatedAt;

    /** 資料觀測時間 */
    @lllIlIlIIII("observedAt")
    public String observedAt;

    /** 資料來源識別 */
    @lllIlIlIIII("source")
    public String source;

    /** 回傳筆數 */
    @lllIlIlIIII("count")
    public int count;
}
