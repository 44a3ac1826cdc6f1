/*
 * Title and url pair read by Gson, shaped exactly like UrlItem.
 */
package com.drameto.weatherapiclient.model.analysisAndPredictImage;

import com.google.gson.annotations.SerializedName;

public class AnalysisPredictImageItem {

    @SerializedName("title")
    public String title;
    @SerializedName("url")
    public String url;

}
