/*
 * Holds the entries of one dumbbell series, each with a high and a low value at one x, plus the
 * drawing settings DumbbellChartRenderer reads for that series. The min/max overrides make the y
 * bounds span both ends of every entry, so axes fit the whole bar and not only one value. copy()
 * puts per-entry copies into a new set and then moves every setting across through the protected
 * copy overload.
 */
package com.drameto.knylibrary.charting.data;

import android.graphics.Paint;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.LineScatterCandleRadarDataSet;
import com.drameto.knylibrary.charting.interfaces.datasets.IDumbbellDataSet;

import java.util.ArrayList;
import java.util.List;

public class DumbbellDataSet extends LineScatterCandleRadarDataSet<DumbbellEntry> implements IDumbbellDataSet{

    /**
     * Width set on the render paint before the connecting line and end dots are drawn.
     */
    private float strokeWidth = 3f;
    private Paint.Style paintStyle = Paint.Style.FILL;
    /**
     * Pixel shift added to the x of both ends after value-to-pixel conversion; -10 moves the whole
     * dumbbell 10 px left.
     */
    private float xOffset = 0f;

    /**
     * Label offsets in pixels, added to the converted high and low points; with the default y
     * offset of 30, a high end at pixel y 200 gets its text baseline at 230, because canvas y
     * grows downward.
     */
    private float highValueXOffset = 0f;
    private float highValueYOffset = 30f;
    private float lowValueXOffset = 0f;
    private float lowValueYOffset = 30f;

    /**
     * Dot radius at each end; at 0 or below the renderer draws neither dots nor holes, and a hole
     * is drawn in holePaint only when holeRadius does not exceed this.
     */
    private float circleRadius = 10f;
    private float holeRadius = 5f;
    private Paint holePaint = new Paint();

    private ICON_POSITION iconPosition = ICON_POSITION.TOP;

    public enum ICON_POSITION {TOP, CENTER, BOTTOM}

    public DumbbellDataSet(List<DumbbellEntry> yVals, String label) {
        super(yVals, label);
    }

    /**
     * Collects per-entry copies in a new list, so the clone does not share this set's entry list.
     */
    @Override
    public DataSet<DumbbellEntry> copy() {
        List<DumbbellEntry> yVals = new ArrayList<>();
        for (int i = 0; i < mValues.size(); i++) {
            yVals.add(mValues.get(i).copy());
        }
        DumbbellDataSet set = new DumbbellDataSet(yVals, getLabel());
        // Copies the base-class and dumbbell-specific properties into the new set.
        copy(set);
        return set;
    }

    /**
     * Base properties go through super.copy; holePaint is rebuilt as a new Paint from this one, so
     * mutating the copy's hole paint leaves this set's drawing unchanged.
     */
    protected void copy(DumbbellDataSet barLineScatterCandleBubbleDataSet) {
        super.copy(barLineScatterCandleBubbleDataSet);
        barLineScatterCandleBubbleDataSet.strokeWidth = strokeWidth;
        barLineScatterCandleBubbleDataSet.paintStyle = paintStyle;
        barLineScatterCandleBubbleDataSet.xOffset = xOffset;
        barLineScatterCandleBubbleDataSet.highValueXOffset = highValueXOffset;
        barLineScatterCandleBubbleDataSet.highValueYOffset = highValueYOffset;
        barLineScatterCandleBubbleDataSet.lowValueXOffset = lowValueXOffset;
        barLineScatterCandleBubbleDataSet.lowValueYOffset = lowValueYOffset;
        barLineScatterCandleBubbleDataSet.circleRadius = circleRadius;
        barLineScatterCandleBubbleDataSet.holeRadius = holeRadius;
        barLineScatterCandleBubbleDataSet.holePaint = new Paint(holePaint);
        barLineScatterCandleBubbleDataSet.iconPosition = iconPosition;
    }

    /**
     * Called for each entry when bounds are recalculated; takes low for the minimum and high for
     * the maximum, e.g. entries (low 5, high 20) and (low 8, high 40) give a y range of 5 to 40,
     * then widens the x range.
     */
    @Override
    protected void calcMinMax(DumbbellEntry e) {
        if (e.getLow() < mYMin)
            mYMin = e.getLow();

        if (e.getHigh() > mYMax)
            mYMax = e.getHigh();

        calcMinMaxX(e);
    }

    /**
     * Tests both ends against both bounds, so the y range covers the entry whichever of high and
     * low is larger.
     */
    @Override
    protected void calcMinMaxY(DumbbellEntry e) {
        if (e.getHigh() < mYMin)
            mYMin = e.getHigh();

        if (e.getHigh() > mYMax)
            mYMax = e.getHigh();

        if (e.getLow() < mYMin)
            mYMin = e.getLow();

        if (e.getLow() > mYMax)
            mYMax = e.getLow();
    }

    @Override
    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    @Override
    public Paint.Style getPaintStyle() {
        return paintStyle;
    }

    public void setPaintStyle(Paint.Style paintStyle) {
        this.paintStyle = paintStyle;
    }

    @Override
    public float getxOffset() {
        return xOffset;
    }

    public void setxOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    @Override
    public float getCircleRadius() {
        return circleRadius;
    }

    public void setCircleRadius(float circleRadius) {
        this.circleRadius = circleRadius;
    }

    @Override
    public float getHoleRadius() {
        return holeRadius;
    }

    public void setHoleRadius(float holeRadius) {
        this.holeRadius = holeRadius;
    }

    @Override
    public Paint getHolePaint() {
        return holePaint;
    }

    /**
     * Keeps the caller's Paint itself, so later changes the caller makes to it show up in the next
     * draw.
     */
    @Override
    public void setHolePaint(Paint holePaint){
        this.holePaint = holePaint;
    }

    @Override
    public float getHighValueXOffset() {
        return highValueXOffset;
    }

    @Override
    public void setHighValueXOffset(float highValueXOffset) {
        this.highValueXOffset = highValueXOffset;
    }

    @Override
    public float getHighValueYOffset() {
        return highValueYOffset;
    }

    @Override
    public void setHighValueYOffset(float highValueYOffset) {
        this.highValueYOffset = highValueYOffset;
    }

    @Override
    public float getLowValueXOffset() {
        return lowValueXOffset;
    }

    @Override
    public void setLowValueXOffset(float lowValueXOffset) {
        this.lowValueXOffset = lowValueXOffset;
    }

    @Override
    public float getLowValueYOffset() {
        return lowValueYOffset;
    }

    @Override
    public void setLowValueYOffset(float lowValueYOffset) {
        this.lowValueYOffset = lowValueYOffset;
    }

    @Override
    public ICON_POSITION getIconPosition() {
        return iconPosition;
    }

    @Override
    public void setIconPosition(ICON_POSITION iconPosition) {
        this.iconPosition = iconPosition;
    }

}
