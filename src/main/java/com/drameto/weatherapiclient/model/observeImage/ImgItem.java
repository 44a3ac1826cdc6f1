/*
 * One timed entry in an observation image list, holding its time text and two image strings.
 */
package com.drameto.weatherapiclient.model.observeImage;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ImgItem implements Serializable {

    @SerializedName("time")
    public String time;

    @SerializedName("img0")
    public String img0;

    @SerializedName("img1")
    public String img1;
}
