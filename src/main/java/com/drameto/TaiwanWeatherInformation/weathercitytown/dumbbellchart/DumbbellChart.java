/*
 * A chart view that plugs a custom dumbbell renderer into the MPAndroidChart bar/line base chart.
 * init() builds the renderer and gives it new anti-aliased paints, a bar path and a reference back
 * to this chart. It then styles the paints, installs the renderer as mRenderer and pads the x
 * axis. getDumbbellData casts the base chart's data to the dumbbell type.
 */
package com.drameto.TaiwanWeatherInformation.weathercitytown.dumbbellchart;

import com.github.mikephil.charting.charts.BarLineChartBase;
import BriveVo.DumbbellChartRenderer;
import BriveVo.DumbbellData;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

/**
 * Chart that holds DumbbellData and draws it with a DumbbellChartRenderer built in init().
 */
public class DumbbellChart extends BarLineChartBase<DumbbellData> {
    public DumbbellChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The cast holds because the class is typed on DumbbellData; before any data is set, mData is
     * null and this returns null.
     */
    public DumbbellData getDumbbellData() {
        return (DumbbellData) this.mData;
    }

    @Override
    protected final void init() {
        // Runs the base chart setup first, so the animator and viewport handler the renderer is
        // given already exist.
        super.init();
        DumbbellChartRenderer renderer = new DumbbellChartRenderer(this.mAnimator, this.mViewPortHandler);
        Paint barPaint = renderer.barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint lowDotPaint = renderer.lowDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint highDotPaint = renderer.highDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint lowTextPaint = renderer.lowTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint highTextPaint = renderer.highTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint labelPaint = renderer.labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        renderer.markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        renderer.highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Two spare paths that are never stored.
        new Path();
        new Path();
        renderer.barPath = new Path();
        renderer.chart = this;
        // Dashed white stroke.
        renderer.dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        renderer.dashPaint.setStrokeWidth(4.0f);
        renderer.dashPaint.setColor(Color.WHITE);
        renderer.dashPaint.setStyle(Paint.Style.STROKE);
        // Each dash is 10 px drawn and 30 px skipped, starting at phase 0, with the 4 px stroke
        // set above.
        renderer.dashPaint.setPathEffect(new DashPathEffect(new float[]{10.0f, 30.0f}, 0.0f));
        // The dots, text, label and bar paints are set to FILL here; the marker and highlight
        // paints keep Paint's default style, which is also FILL.
        Paint.Style style = Paint.Style.FILL;
        lowDotPaint.setStyle(style);
        highDotPaint.setStyle(style);
        lowTextPaint.setStyle(style);
        highTextPaint.setStyle(style);
        labelPaint.setStyle(style);
        barPaint.setStyle(style);
        this.mRenderer = renderer;
        // Adds half an x unit before the first entry and after the last, so the outermost
        // dumbbells are not drawn on the axis edge.
        getXAxis().spaceMin = 0.5f;
        getXAxis().spaceMax = 0.5f;
    }
}
