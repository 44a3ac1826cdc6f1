/*
 * Stand-in for BarLineScatterCandleBubbleData of MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not
 * serve. A small working replacement written from the app's callers: it holds only the members
 * the app (the town charts and its own dumbbell chart) calls.
 * Chart data of the charts with x/y axes.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;

import java.util.List;

public abstract class BarLineScatterCandleBubbleData<T extends IBarLineScatterCandleBubbleDataSet<? extends Entry>> extends ChartData<T> {

    public BarLineScatterCandleBubbleData() {
        super();
    }

    @SafeVarargs
    public BarLineScatterCandleBubbleData(T... sets) {
        super(sets);
    }

    public BarLineScatterCandleBubbleData(List<T> sets) {
        super(sets);
    }
}
