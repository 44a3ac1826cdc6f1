/*
 * Contract for a dumbbell series whose entries each have a high and a low end; the getters supply
 * the line, end-dot, label-offset and icon settings DumbbellChartRenderer reads per set while
 * drawing. Setters exist here only for the hole paint, the label offsets and the icon position;
 * the other settings are read-only through this interface.
 */
package com.drameto.knylibrary.charting.interfaces.datasets;

import android.graphics.Paint;

import com.github.mikephil.charting.interfaces.datasets.ILineScatterCandleRadarDataSet;
import com.drameto.knylibrary.charting.data.DumbbellDataSet;
import com.drameto.knylibrary.charting.data.DumbbellEntry;

public interface IDumbbellDataSet extends ILineScatterCandleRadarDataSet<DumbbellEntry> {

    float getStrokeWidth();

    Paint.Style getPaintStyle();

    float getxOffset();

    float getCircleRadius();

    float getHoleRadius();

    Paint getHolePaint();

    void setHolePaint(Paint holePaint);

    float getHighValueXOffset();

    void setHighValueXOffset(float highValueXOffset);

    float getHighValueYOffset();

    void setHighValueYOffset(float highValueYOffset);

    float getLowValueXOffset();

    void setLowValueXOffset(float lowValueXOffset);

    float getLowValueYOffset();

    void setLowValueYOffset(float lowValueYOffset);

    DumbbellDataSet.ICON_POSITION getIconPosition();

    void setIconPosition(DumbbellDataSet.ICON_POSITION iconPosition);
}
