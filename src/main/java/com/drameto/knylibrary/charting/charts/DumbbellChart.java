package com.drameto.knylibrary.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.drameto.knylibrary.charting.data.DumbbellData;
import com.drameto.knylibrary.charting.interfaces.dataprovider.DumbbellDataProvider;
import com.drameto.knylibrary.charting.renderer.DumbbellChartRenderer;

/**
 * Chart of the library's DumbbellData: each entry is drawn by a DumbbellChartRenderer reading the
 * data back through DumbbellDataProvider. Callers may replace the renderer (setRenderer).
 */
public class DumbbellChart extends BarLineChartBase<DumbbellData> implements DumbbellDataProvider {

    public DumbbellChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        super.init();
        mRenderer = new DumbbellChartRenderer(this, mAnimator, mViewPortHandler);
        // Half an x unit before the first and after the last entry, so the end dumbbells are not cut.
        getXAxis().setSpaceMin(0.5f);
        getXAxis().setSpaceMax(0.5f);
    }

    @Override
    public DumbbellData getDumbbellData() {
        return mData;
    }
}
