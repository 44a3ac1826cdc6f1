/*
 * Stand-in for IFillFormatter of MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not
 * serve. A small working replacement written from the app's callers: it holds only the members
 * the app (the town charts and its own dumbbell chart) calls.
 * Gives the y pixel-value line down to which a filled line data set is filled.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public interface IFillFormatter {

    /** The y value (in axis units) the fill reaches. */
    float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider);
}
