/*
 * Generic chart-data container for bar, line, scatter, candle or bubble style data sets; each
 * constructor hands its sets unchanged to ChartData, and the no-argument one starts empty.
 */
package com.drameto.knylibrary.charting.data;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;

import java.util.List;

public class BarLineScatterDumbbellData <T extends IBarLineScatterCandleBubbleDataSet<? extends Entry>>extends ChartData<T> {
    public BarLineScatterDumbbellData(){}
    public BarLineScatterDumbbellData(T... dataSets) {
        super(dataSets);
    }
    public BarLineScatterDumbbellData(List<T> dataSets) {
        super(dataSets);
    }
}
