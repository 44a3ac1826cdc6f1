/*
 * Stand-in for ViewPortHandler of MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not
 * serve. A small working replacement written from the app's callers: it holds only the members
 * the app (the town charts and its own dumbbell chart) calls.
 * The chart's size, its content rect (the chart minus the offsets) and the touch matrix that
 * holds the horizontal zoom (scale) and pan (translation) of the content.
 */
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;

public class ViewPortHandler {

    public final RectF contentRect = new RectF();

    public final Matrix matrixTouch = new Matrix();

    protected float chartWidth;

    protected float chartHeight;

    private final float[] values = new float[9];

    public void setChartDimens(float width, float height) {
        float left = offsetLeft();
        float top = offsetTop();
        float right = offsetRight();
        float bottom = offsetBottom();
        chartWidth = width;
        chartHeight = height;
        restrainViewPort(left, top, right, bottom);
    }

    public boolean hasChartDimens() {
        return chartWidth > 0 && chartHeight > 0;
    }

    /** Sets the content rect by its distances from the chart's edges. */
    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        contentRect.set(offsetLeft, offsetTop, chartWidth - offsetRight, chartHeight - offsetBottom);
    }

    public float offsetLeft() {
        return contentRect.left;
    }

    public float offsetRight() {
        return chartWidth - contentRect.right;
    }

    public float offsetTop() {
        return contentRect.top;
    }

    public float offsetBottom() {
        return chartHeight - contentRect.bottom;
    }

    public float contentTop() {
        return contentRect.top;
    }

    public float contentLeft() {
        return contentRect.left;
    }

    public float contentRight() {
        return contentRect.right;
    }

    public float contentBottom() {
        return contentRect.bottom;
    }

    public float contentWidth() {
        return contentRect.width();
    }

    public float contentHeight() {
        return contentRect.height();
    }

    public RectF getContentRect() {
        return contentRect;
    }

    public float getChartWidth() {
        return chartWidth;
    }

    public float getChartHeight() {
        return chartHeight;
    }

    public Matrix getMatrixTouch() {
        return matrixTouch;
    }

    public float getScaleX() {
        matrixTouch.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public float getTransX() {
        matrixTouch.getValues(values);
        return values[Matrix.MTRANS_X];
    }

    /**
     * Sets the horizontal zoom and pan. The pan is held so that the zoomed content always
     * covers the content rect: from 0 (left edge shown) to -(scaled width - width).
     */
    public void setScaleAndTransX(float scaleX, float transX) {
        if (scaleX < 1f) {
            scaleX = 1f;
        }
        float maxPan = contentWidth() * (scaleX - 1f);
        transX = Math.max(-maxPan, Math.min(0f, transX));
        matrixTouch.reset();
        matrixTouch.setScale(scaleX, 1f);
        matrixTouch.postTranslate(transX, 0f);
    }

    public boolean isInBoundsX(float x) {
        return isInBoundsLeft(x) && isInBoundsRight(x);
    }

    public boolean isInBoundsY(float y) {
        return isInBoundsTop(y) && isInBoundsBottom(y);
    }

    /** The bounds checks allow one pixel (rounded) of slack, so points on the edge count. */
    public boolean isInBoundsLeft(float x) {
        return contentRect.left <= x + 1;
    }

    public boolean isInBoundsRight(float x) {
        x = (float) ((int) (x * 100.f)) / 100.f;
        return contentRect.right >= x - 1;
    }

    public boolean isInBoundsTop(float y) {
        return contentRect.top <= y;
    }

    public boolean isInBoundsBottom(float y) {
        y = (float) ((int) (y * 100.f)) / 100.f;
        return contentRect.bottom >= y;
    }
}
