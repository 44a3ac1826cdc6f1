package com.drameto.weatherapiclient.model.analysisAndPredictImage;

import BriveVo.SerializedKey;

/**
 * A title and url pair; both fields are null until assigned.
 */
public class AnalysisPredictImageItem {

    @SerializedKey("title")
    public String title;
    @SerializedKey("url")
    public String url;

}
