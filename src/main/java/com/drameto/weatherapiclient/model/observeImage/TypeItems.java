/*
 * Holds the image lists of one type, split into six areas read from the keys Area0 to Area5. An
 * area missing from the JSON leaves its list null.
 */
package com.drameto.weatherapiclient.model.observeImage;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TypeItems implements Serializable {

    @SerializedName("Area0")
    public ArrayList<ImgItem> Area0;

    @SerializedName("Area1")
    public ArrayList<ImgItem> Area1;

    @SerializedName("Area2")
    public ArrayList<ImgItem> Area2;

    @SerializedName("Area3")
    public ArrayList<ImgItem> Area3;

    @SerializedName("Area4")
    public ArrayList<ImgItem> Area4;

    @SerializedName("Area5")
    public ArrayList<ImgItem> Area5;
}
