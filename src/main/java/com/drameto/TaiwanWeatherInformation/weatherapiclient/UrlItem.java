package com.drameto.TaiwanWeatherInformation.weatherapiclient;

import BriveVo.JsonField;

/**
 * 具標題的網址項目
 */
public class UrlItem {

    /**
     * Both fields map directly to JSON keys of the same name.
     */
    @JsonField("title")
    public String title;

    @JsonField("url")
    public String url;
}
