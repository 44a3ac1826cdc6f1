/*
 * Stand-in for YAxis of MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not
 * serve. A small working replacement written from the app's callers: it holds only the members
 * the app (the town charts and its own dumbbell chart) calls.
 * A y axis (left or right): the data sets that depend on it set its range, widened by a space of
 * 10 % of the data range above and below.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    public YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;

    public boolean inverted = false;

    public float spacePercentTop = 10f;

    public float spacePercentBottom = 10f;

    private final AxisDependency axisDependency;

    public YAxis() {
        this(AxisDependency.LEFT);
    }

    public YAxis(AxisDependency position) {
        this.axisDependency = position;
        this.yOffset = 0f;
    }

    public AxisDependency getAxisDependency() {
        return axisDependency;
    }

    public void setPosition(YAxisLabelPosition position) {
        this.position = position;
    }

    public YAxisLabelPosition getLabelPosition() {
        return position;
    }

    public boolean isInverted() {
        return inverted;
    }

    public void setInverted(boolean enabled) {
        inverted = enabled;
    }

    @Override
    public void calculate(float dataMin, float dataMax) {
        float min = customAxisMin ? mAxisMinimum : dataMin;
        float max = customAxisMax ? mAxisMaximum : dataMax;
        float range = Math.abs(max - min);
        if (range == 0f) {
            max = max + 1f;
            min = min - 1f;
            range = Math.abs(max - min);
        }
        mAxisMinimum = customAxisMin ? min : min - range / 100f * spacePercentBottom;
        mAxisMaximum = customAxisMax ? max : max + range / 100f * spacePercentTop;
        mAxisRange = Math.abs(mAxisMinimum - mAxisMaximum);
    }
}
