package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.image;

import BriveVo.JsonField;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the image index, holding the list of image products.
 */
public class ImageIndex implements Serializable {
    @JsonField("products") public List<ImageProduct> products;
}
