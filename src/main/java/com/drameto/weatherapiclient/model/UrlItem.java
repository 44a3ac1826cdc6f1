package com.drameto.weatherapiclient.model;

import BriveVo.SerializedKey;

/**
 * A title and url pair; both fields are null until assigned.
 */
public class UrlItem {

    @SerializedKey("title")
    public String title;
    @SerializedKey("url")
    public String url;
}
