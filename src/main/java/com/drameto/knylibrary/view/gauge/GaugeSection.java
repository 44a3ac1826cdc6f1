package com.drameto.knylibrary.view.gauge;

/**
 * One coloured band of a GaugeView: the values from startValue up to endValue are drawn in color.
 */
public class GaugeSection {
    public float startValue;
    public float endValue;
    public int color;

    public GaugeSection(float startValue, float endValue, int color) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.color = color;
    }
}
