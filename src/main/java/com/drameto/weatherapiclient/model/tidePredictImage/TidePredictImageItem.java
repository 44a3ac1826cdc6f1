package com.drameto.weatherapiclient.model.tidePredictImage;

import BriveVo.JsonKey;

/**
 * One image entry with a title and a url, read from keys of the same names.
 */
public class TidePredictImageItem {

    @JsonKey("title")
    public String title;

    @JsonKey("url")
    public String url;
}
