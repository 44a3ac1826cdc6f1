/*
 * Receives a List of AnalysisPredictImageItem through onData; the no-argument onFailed comes from
 * LoadListener.
 */
package com.drameto.weatherapiclient.Listener;

import com.drameto.weatherapiclient.model.analysisAndPredictImage.AnalysisPredictImageItem;

import java.util.List;

public interface LoadAnalysisPredictImageListener extends LoadListener {
    void onData(List<AnalysisPredictImageItem> analysisPredictImageItemList);
}
