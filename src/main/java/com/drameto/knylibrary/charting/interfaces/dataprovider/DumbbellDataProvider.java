/*
 * Chart interface that adds DumbbellData access, through which DumbbellChartRenderer reads the
 * sets it draws and highlights.
 */
package com.drameto.knylibrary.charting.interfaces.dataprovider;

import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.drameto.knylibrary.charting.data.DumbbellData;

public interface DumbbellDataProvider extends BarLineScatterCandleBubbleDataProvider {
    DumbbellData getDumbbellData();
}
