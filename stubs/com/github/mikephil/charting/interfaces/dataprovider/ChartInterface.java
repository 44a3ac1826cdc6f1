/*
 * Stand-in for ChartInterface of MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not
 * serve. A small working replacement written from the app's callers: it holds only the members
 * the app (the town charts and its own dumbbell chart) calls.
 * What the renderers may ask of any chart.
 */
package com.github.mikephil.charting.interfaces.dataprovider;

import android.graphics.RectF;

import com.github.mikephil.charting.data.ChartData;

public interface ChartInterface {

    float getXChartMin();

    float getXChartMax();

    float getXRange();

    RectF getContentRect();

    int getWidth();

    int getHeight();

    /** Values are drawn only while the visible entries are fewer than this. */
    int getMaxVisibleCount();

    ChartData getData();
}
