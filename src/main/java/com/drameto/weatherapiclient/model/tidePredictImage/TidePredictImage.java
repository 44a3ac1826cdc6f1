package com.drameto.weatherapiclient.model.tidePredictImage;

import BriveVo.JsonKey;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Two image lists: "neap" is read into neapImage and "full" into fullImage.
 */
public class TidePredictImage implements Serializable {

    @JsonKey("neap")
    public ArrayList<TidePredictImageItem> neapImage;

    @JsonKey("full")
    public ArrayList<TidePredictImageItem> fullImage;

}
