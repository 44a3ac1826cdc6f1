package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.image;

import BriveVo.JsonField;

import java.io.Serializable;

/**
 * One frame of an image product; each field binds to its annotated JSON key.
 */
public class ImageFrame implements Serializable {
    @JsonField("label")      public String label;
    @JsonField("observedAt") public String observedAt;
    @JsonField("thumbnailUrl") public String thumbnailUrl;
    @JsonField("imageUrl")   public String imageUrl;
}
