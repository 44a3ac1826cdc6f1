/*
 * Stand-in for Transformer of MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not
 * serve. A small working replacement written from the app's callers: it holds only the members
 * the app (the town charts and its own dumbbell chart) calls.
 * Value-to-pixel maths of one y axis: values are moved by the axis minima, scaled so that the
 * axis ranges fill the content rect (y grows upward), then passed through the touch matrix
 * (zoom and pan) and moved to the content rect's bottom-left corner.
 */
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.Path;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class Transformer {

    protected final Matrix matrixValueToPx = new Matrix();

    protected final Matrix matrixOffset = new Matrix();

    protected final ViewPortHandler mViewPortHandler;

    private final Matrix full = new Matrix();

    private final Matrix inverse = new Matrix();

    public Transformer(ViewPortHandler viewPortHandler) {
        this.mViewPortHandler = viewPortHandler;
    }

    /** Maps [xChartMin, xChartMin + deltaX] x [yChartMin, yChartMin + deltaY] onto the content size. */
    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        float scaleX = deltaX == 0f ? 1f : mViewPortHandler.contentWidth() / deltaX;
        float scaleY = deltaY == 0f ? 1f : mViewPortHandler.contentHeight() / deltaY;
        if (Float.isInfinite(scaleX)) {
            scaleX = 0f;
        }
        if (Float.isInfinite(scaleY)) {
            scaleY = 0f;
        }
        matrixValueToPx.reset();
        matrixValueToPx.postTranslate(-xChartMin, -yChartMin);
        matrixValueToPx.postScale(scaleX, -scaleY);
    }

    /** Puts the origin at the content's bottom-left (top-left when the axis is inverted). */
    public void prepareMatrixOffset(boolean inverted) {
        matrixOffset.reset();
        if (!inverted) {
            matrixOffset.postTranslate(mViewPortHandler.offsetLeft(), mViewPortHandler.getChartHeight() - mViewPortHandler.offsetBottom());
        } else {
            matrixOffset.setTranslate(mViewPortHandler.offsetLeft(), -mViewPortHandler.offsetTop());
            matrixOffset.postScale(1f, -1f);
        }
    }

    private Matrix valueToPixelMatrix() {
        full.set(matrixValueToPx);
        full.postConcat(mViewPortHandler.matrixTouch);
        full.postConcat(matrixOffset);
        return full;
    }

    /** Turns x/y value pairs into pixel pairs in place. */
    public void pointValuesToPixel(float[] pts) {
        valueToPixelMatrix().mapPoints(pts);
    }

    /** Turns pixel pairs into x/y value pairs in place. */
    public void pixelsToValue(float[] pixels) {
        valueToPixelMatrix().invert(inverse);
        inverse.mapPoints(pixels);
    }

    public void pathValueToPixel(Path path) {
        path.transform(valueToPixelMatrix());
    }

    public MPPointD getPixelForValues(float x, float y) {
        float[] pts = {x, y};
        pointValuesToPixel(pts);
        return MPPointD.getInstance(pts[0], pts[1]);
    }

    public MPPointD getValuesByTouchPoint(float x, float y) {
        float[] pts = {x, y};
        pixelsToValue(pts);
        return MPPointD.getInstance(pts[0], pts[1]);
    }

    /**
     * Pixel pairs of the entries from index "from" to "to" (both included); phaseX shortens the
     * run and phaseY scales the values, as an animation would.
     */
    public float[] generateTransformedValuesLine(ILineDataSet data, float phaseX, float phaseY, int from, int to) {
        int count = (int) ((to - from) * phaseX) + 1;
        if (count < 0) {
            count = 0;
        }
        float[] values = new float[count * 2];
        for (int j = 0; j < count; j++) {
            Entry e = data.getEntryForIndex(j + from);
            if (e != null) {
                values[j * 2] = e.getX();
                values[j * 2 + 1] = e.getY() * phaseY;
            }
        }
        pointValuesToPixel(values);
        return values;
    }
}
