/*
 * Chart interface for views backed by BarLineScatterDumbbellData: it gives the per-axis
 * Transformer that maps values to pixels, whether an axis is inverted, and the visible x range.
 */
package com.drameto.knylibrary.charting.interfaces.dataprovider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.dataprovider.ChartInterface;
import com.github.mikephil.charting.utils.Transformer;
import com.drameto.knylibrary.charting.data.BarLineScatterDumbbellData;

public interface BarLineScatterDumbbellDataProvider extends ChartInterface {
    Transformer getTransformer(YAxis.AxisDependency axis);

    boolean isInverted(YAxis.AxisDependency axis);

    float getLowestVisibleX();

    float getHighestVisibleX();

    BarLineScatterDumbbellData getData();
}
