/*
 * Draws dumbbell series: for each visible set and each entry in the visible x window, the high and
 * low values go through the set's axis transformer into pixels, are joined by a line, and get
 * optional dots, holes and dashed guides to the content edges. drawValues repeats the conversion
 * to put text beside both ends and an optional icon, and drawHighlighted marks a highlighted
 * entry's midpoint. Base-class objects (mXBounds, mRenderPaint, mValuePaint) are reused across
 * sets, so each pass sets them up again before its entry loop.
 */
package com.drameto.knylibrary.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.renderer.LineScatterCandleRadarRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.drameto.knylibrary.charting.data.DumbbellData;
import com.drameto.knylibrary.charting.data.DumbbellDataSet;
import com.drameto.knylibrary.charting.data.DumbbellEntry;
import com.drameto.knylibrary.charting.interfaces.dataprovider.DumbbellDataProvider;
import com.drameto.knylibrary.charting.interfaces.datasets.IDumbbellDataSet;

import java.util.List;

public class DumbbellChartRenderer extends LineScatterCandleRadarRenderer {
    /**
     * Provider of the dumbbell data and per-axis transformers; also passed to mXBounds.set and
     * isDrawingValuesAllowed.
     */
    protected DumbbellDataProvider mChart;
    private Paint paint = new Paint();

    /**
     * When true, every drawn entry gets a dashed guide from its high end up to the content top;
     * dashLineToBottom does the same from the low end down to the content bottom.
     */
    boolean dashLineToTop = false;
    boolean dashLineToBottom = false;

    private Paint dashPaint;

    public DumbbellChartRenderer(DumbbellDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.mChart = chart;

        // Shared by both guides: white, anti-aliased, 4 px stroke, dashes 10 px on and 30 px off
        // starting at phase 0.
        dashPaint = new Paint();
        dashPaint.setAntiAlias(true);
        dashPaint.setStrokeWidth(4);
        dashPaint.setColor(Color.WHITE);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setPathEffect(new DashPathEffect(new float[] { 10, 30 }, 0));
    }

    /**
     * Nothing to allocate, since each entry's pixels are computed in a small array while drawing.
     */
    @Override
    public void initBuffers() {

    }

    /**
     * Sets are drawn in list order, so a later set paints over an earlier one where they overlap.
     */
    @Override
    public void drawData(Canvas c) {
        for (IDumbbellDataSet set : mChart.getDumbbellData().getDataSets()) {
            if (set.isVisible()) {
                drawDataSet(c, set);
            }
        }
    }

    /**
     * mXBounds.set limits the loop to entries inside the visible x range, and the render paint
     * gets the set's width, style and color once, shared by line and dots.
     */
    protected void drawDataSet(Canvas canvas, IDumbbellDataSet dataSet) {

        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());

        float phaseY = mAnimator.getPhaseY();

        mXBounds.set(mChart, dataSet);

        mRenderPaint.setStrokeWidth(dataSet.getStrokeWidth());
        mRenderPaint.setStyle(dataSet.getPaintStyle());
        mRenderPaint.setColor(dataSet.getColor());

        /*================변수================*/
        float xOffset = dataSet.getxOffset();
        float circleRadius = dataSet.getCircleRadius();
        float holeRadius = dataSet.getHoleRadius();
        Paint holePaint = dataSet.getHolePaint();
        /*==================================*/

        for (int iter = mXBounds.min; iter <= mXBounds.range + mXBounds.min; iter++) {

            // The loop bound is inclusive: min 2 and range 3 visit entries 2 to 5; a null entry is
            // skipped.
            DumbbellEntry entry = dataSet.getEntryForIndex(iter);

            if (entry == null)
                continue;

            float x = entry.getX();
            float y1 = entry.getHigh();
            float y2 = entry.getLow();

            // Both ends share x; pointValuesToPixel converts the pairs in place, so the array ends
            // as high-end pixel x,y followed by low-end pixel x,y.
            float[] data = new float[]{x, y1, x, y2};

            trans.pointValuesToPixel(data);

            // newX,newY1 is the high end; newY2 holds the low end's x pixel and newY3 its y pixel,
            // and xOffset shifts both ends by the same amount.
            float newX = data[0] + xOffset;
            float newY1 = data[1];
            float newY2 = data[2] + xOffset;
            float newY3 = data[3];

            // Guides are drawn before the line and dots so those cover them.
            if(dashLineToTop) canvas.drawLine(newX, newY1, newX, mViewPortHandler.contentTop(), dashPaint);
            if(dashLineToBottom) canvas.drawLine(newY2, newY3, newY2, mViewPortHandler.contentBottom(), dashPaint);

            canvas.drawLine(newX, newY1, newY2, newY3, mRenderPaint);

            // With the defaults, radius 10 and hole 5, each end gets a 10 px dot with a 5 px hole
            // in holePaint on top.
            if(circleRadius > 0){
                canvas.drawCircle(newX, newY1, circleRadius, mRenderPaint);
                canvas.drawCircle(newY2, newY3, circleRadius, mRenderPaint);

                if(holeRadius <= circleRadius){
                    canvas.drawCircle(newX, newY1, holeRadius, holePaint);
                    canvas.drawCircle(newY2, newY3, holeRadius, holePaint);
                }

            }


        }
    }



    @Override
    public void drawValues(Canvas canvas) {
        // Per set, the set's text style is applied to the value paint before any label is drawn.
        if (isDrawingValuesAllowed(mChart)) {

            List<IDumbbellDataSet> dataSets = mChart.getDumbbellData().getDataSets();

            for (int i = 0; i < dataSets.size(); i++) {

                IDumbbellDataSet dataSet = dataSets.get(i);

                if (!shouldDrawValues(dataSet) || dataSet.getEntryCount() <= 0)
                    continue;

                // apply the text-styling defined by the DataSet
                applyValueTextStyle(dataSet);

                Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());


                mXBounds.set(mChart, dataSet);

                MPPointF iconsOffset = MPPointF.getInstance(dataSet.getIconsOffset());
                iconsOffset.x = Utils.convertDpToPixel(iconsOffset.x);
                iconsOffset.y = Utils.convertDpToPixel(iconsOffset.y);

                ValueFormatter formatter = dataSet.getValueFormatter();

                for (int j = mXBounds.min; j <= mXBounds.range + mXBounds.min; j++) {

                    DumbbellEntry entry = dataSet.getEntryForIndex(j);

                    if (entry == null)
                        continue;

                    float x = entry.getX();
                    float high = entry.getHigh();
                    float low = entry.getLow();

                    // Same conversion as drawDataSet but without xOffset; labels use their own
                    // per-end offsets.
                    float[] data = new float[]{x, high, x, low};

                    trans.pointValuesToPixel(data);

                    

                    // Color is looked up by entry index j, so it can differ from entry to entry.
                    int color = dataSet.getValueTextColor(j);

                    // A label sits at its end's pixel plus that end's offsets; a low end at (120,
                    // 400) with offsets (0, 30) gets its text at (120, 430).
                    float newHighX = data[0] + dataSet.getHighValueXOffset();
                    float newHighY = data[1] + dataSet.getHighValueYOffset();
                    drawValue(canvas, formatter.getFormattedValue(high), newHighX, newHighY, color);

                    float newLowX = data[2] + dataSet.getLowValueXOffset();
                    float newLowY = data[3] + dataSet.getLowValueYOffset();
                    drawValue(canvas, formatter.getFormattedValue(low), newLowX, newLowY, color);

                    if (dataSet.isDrawIconsEnabled() && entry.getIcon() != null) {

                        Drawable icon = entry.getIcon();

                        float px = 0.f;
                        float py = 0.f;

                        // TOP puts the icon's y at the icon's own intrinsic height and BOTTOM at
                        // the content bottom, both at the entry's unshifted x pixel.
                        if(dataSet.getIconPosition() == DumbbellDataSet.ICON_POSITION.TOP){
                            px = data[0];
                            py = icon.getIntrinsicHeight();
                        }else if(dataSet.getIconPosition() == DumbbellDataSet.ICON_POSITION.BOTTOM){
                            px = data[0];
                            py = mViewPortHandler.contentBottom();
                        }

                        Utils.drawImage(canvas,
                                icon,
                                (int)(px),
                                (int)(py),
                                icon.getIntrinsicWidth(),
                                icon.getIntrinsicHeight());
                    }
                }

                MPPointF.recycleInstance(iconsOffset);
            }
        }
    }

    /**
     * Sets the color on each call, since drawValues passes a per-entry color, then draws the text
     * at exactly the given point.
     */
    @Override
    public void drawValue(Canvas c, String valueText, float x, float y, int color) {
        mValuePaint.setColor(color);
        c.drawText(valueText, x, y, mValuePaint);
    }

    /**
     * Dumbbell charts draw no extra layer.
     */
    @Override
    public void drawExtras(Canvas c) {

    }

    /**
     * Each highlight is resolved to its set and entry; missing sets, sets with highlighting off
     * and entries outside the visible x range are skipped.
     */
    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {

        DumbbellData DumbbellData = mChart.getDumbbellData();

        for (Highlight high : indices) {

            IDumbbellDataSet set = DumbbellData.getDataSetByIndex(high.getDataSetIndex());

            if (set == null || !set.isHighlightEnabled())
                continue;

            DumbbellEntry e = set.getEntryForXValue(high.getX(), high.getY());

            if (!isInBoundsX(e, set))
                continue;

            // Point is the vertical midpoint of both ends scaled by the animation phase: low 10
            // and high 30 give y 20 at phase 1 and 10 at phase 0.5.
            MPPointD pix = mChart.getTransformer(set.getAxisDependency())
                    .getPixelForValues(e.getX(), (e.getLow() * mAnimator.getPhaseY() + e.getHigh() * mAnimator.getPhaseY()) / 2f);

            // Records the pixel on the Highlight before the crosshair lines are drawn through it.
            high.setDraw((float) pix.x, (float) pix.y);

            // draw the lines
            drawHighlightLines(c, (float) pix.x, (float) pix.y, set);
        }
    }


    public boolean isDashLineToTop() {
        return dashLineToTop;
    }

    /**
     * Only stores the flag; it is read during the next drawData pass.
     */
    public void setDashLineToTop(boolean dashLineToTop) {
        this.dashLineToTop = dashLineToTop;
    }

    public boolean isDashLineToBottom() {
        return dashLineToBottom;
    }

    public void setDashLineToBottom(boolean dashLineToBottom) {
        this.dashLineToBottom = dashLineToBottom;
    }
}
