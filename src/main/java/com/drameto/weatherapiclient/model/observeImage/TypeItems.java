package com.drameto.weatherapiclient.model.observeImage;

import BriveVo.JsonKey;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Six per-area image lists, read from "Area0" to "Area5". Each list starts null until it is
 * assigned.
 */
public class TypeItems implements Serializable {

    @JsonKey("Area0")
    public ArrayList<ImgItem> Area0;

    @JsonKey("Area1")
    public ArrayList<ImgItem> Area1;

    @JsonKey("Area2")
    public ArrayList<ImgItem> Area2;

    @JsonKey("Area3")
    public ArrayList<ImgItem> Area3;

    @JsonKey("Area4")
    public ArrayList<ImgItem> Area4;

    @JsonKey("Area5")
    public ArrayList<ImgItem> Area5;
}
