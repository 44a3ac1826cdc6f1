package com.drameto.weatherapiclient.model.observeImage;

import BriveVo.JsonKey;

import java.io.Serializable;

/**
 * One timed entry carrying two image strings, read from "img0" and "img1".
 */
public class ImgItem implements Serializable {

    @JsonKey("time")
    public String time;

    @JsonKey("img0")
    public String img0;

    @JsonKey("img1")
    public String img1;
}
