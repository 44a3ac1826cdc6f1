package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.image;

import BriveVo.JsonField;

import java.io.Serializable;
import java.util.List;

/**
 * One image product and its frames, identified by productId.
 */
public class ImageProduct implements Serializable {
    @JsonField("productId") public String productId;
    @JsonField("name")      public String name;
    @JsonField("region")    public String region;
    @JsonField("frames")    public List<ImageFrame> frames;
}
