/*
 * Chart data holding IDumbbellDataSet series, which DumbbellChartRenderer reads through
 * DumbbellDataProvider.getDumbbellData; each constructor passes its sets unchanged to the base
 * class.
 */
package com.drameto.knylibrary.charting.data;

import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.drameto.knylibrary.charting.interfaces.datasets.IDumbbellDataSet;

import java.util.List;

public class DumbbellData extends BarLineScatterCandleBubbleData<IDumbbellDataSet> {
    public DumbbellData(){}
    public DumbbellData(List<IDumbbellDataSet> dataSets) {
        super(dataSets);
    }
    public DumbbellData(IDumbbellDataSet... dataSets) {
        super(dataSets);
    }
}
