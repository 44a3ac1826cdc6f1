/*
 * Stand-in for OnDrawLineChartTouchListener of MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not
 * serve. A small working replacement written from the app's callers: it holds only the members
 * the app (the town charts and its own dumbbell chart) calls.
 * A touch listener that leaves every touch to the chart (onTouch returns false); the app extends
 * it to act on touches before the chart does.
 */
package com.github.mikephil.charting.listener;

import android.view.MotionEvent;
import android.view.View;

public class OnDrawLineChartTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
