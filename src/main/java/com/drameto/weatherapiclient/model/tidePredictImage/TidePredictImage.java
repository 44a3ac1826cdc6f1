/*
 * Holds two lists of tide prediction images, read from the keys neap and full. Each entry pairs a
 * title with a URL.
 */
package com.drameto.weatherapiclient.model.tidePredictImage;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TidePredictImage implements Serializable {

    @SerializedName("neap")
    public ArrayList<TidePredictImageItem> neapImage;

    @SerializedName("full")
    public ArrayList<TidePredictImageItem> fullImage;

}
