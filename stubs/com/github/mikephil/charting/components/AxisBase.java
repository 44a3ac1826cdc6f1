/*
 * Stand-in for AxisBase of MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not
 * serve. A small working replacement written from the app's callers: it holds only the members
 * the app (the town charts and its own dumbbell chart) calls.
 * An axis: its range (computed from the data plus the spaces, unless fixed), the label entries
 * the axis renderer computes for the visible range, and what is drawn.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {

    public boolean drawGridLines = true;

    public boolean drawAxisLine = true;

    public boolean drawLabels = true;

    public boolean centerAxisLabels = false;

    public int gridColor = Color.GRAY;

    public int axisLineColor = Color.GRAY;

    public float gridLineWidth = 1f;

    public float axisLineWidth = 1f;

    /** Wanted number of labels; the renderer may use fewer to keep round steps. */
    public int labelCount = 6;

    public boolean granularityEnabled = false;

    /** Smallest step between two labels when granularity is enabled. */
    public float granularity = 1f;

    /** Extra room added below the data minimum and above the data maximum (axis units). */
    public float spaceMin = 0f;

    public float spaceMax = 0f;

    /** Label positions (axis values) and their count, set by the axis renderer. */
    public float[] mEntries = new float[0];

    public int mEntryCount;

    public int mDecimals;

    public float mAxisMinimum = 0f;

    public float mAxisMaximum = 0f;

    public float mAxisRange = 0f;

    protected boolean customAxisMin = false;

    protected boolean customAxisMax = false;

    protected ValueFormatter valueFormatter;

    public AxisBase() {
        this.textColor = Color.BLACK;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setCenterAxisLabels(boolean enabled) {
        centerAxisLabels = enabled;
    }

    public boolean isCenterAxisLabelsEnabled() {
        return centerAxisLabels && mEntryCount > 0;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
        granularityEnabled = true;
    }

    /** Between 2 and 25 labels. */
    public void setLabelCount(int count) {
        labelCount = Math.max(2, Math.min(25, count));
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setSpaceMin(float space) {
        spaceMin = space;
    }

    public void setSpaceMax(float space) {
        spaceMax = space;
    }

    public void setAxisMinimum(float min) {
        customAxisMin = true;
        mAxisMinimum = min;
        mAxisRange = Math.abs(mAxisMaximum - min);
    }

    public void setAxisMaximum(float max) {
        customAxisMax = true;
        mAxisMaximum = max;
        mAxisRange = Math.abs(max - mAxisMinimum);
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    /** Label text of entry i: the formatter's, else the value with the computed decimals. */
    public String getFormattedLabel(int index) {
        if (index < 0 || index >= mEntryCount) {
            return "";
        }
        float value = mEntries[index];
        if (valueFormatter != null) {
            return valueFormatter.getAxisLabel(value, this);
        }
        return String.format(java.util.Locale.US, "%." + mDecimals + "f", value);
    }

    /** Sets the range from the data range plus the spaces; a fixed min or max stays. */
    public void calculate(float dataMin, float dataMax) {
        float min = customAxisMin ? mAxisMinimum : dataMin - spaceMin;
        float max = customAxisMax ? mAxisMaximum : dataMax + spaceMax;
        // An empty range gets one unit on each side so values still map somewhere.
        if (Math.abs(max - min) == 0f) {
            max = max + 1f;
            min = min - 1f;
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
        mAxisRange = Math.abs(max - min);
    }
}
