/*
 * Stand-in for ChartTouchListener of MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not
 * serve. A small working replacement written from the app's callers: it holds only the members
 * the app (the town charts and its own dumbbell chart) calls.
 * The base of a chart's touch handling: the gestures it tells the OnChartGestureListener about.
 */
package com.github.mikephil.charting.listener;

import android.view.View;

public abstract class ChartTouchListener implements View.OnTouchListener {

    public enum ChartGesture {
        NONE, DRAG, X_ZOOM, Y_ZOOM, PINCH_ZOOM, ROTATE, SINGLE_TAP, DOUBLE_TAP, LONG_PRESS, FLING
    }

    protected ChartGesture mLastGesture = ChartGesture.NONE;

    public ChartGesture getLastGesture() {
        return mLastGesture;
    }
}
