package com.drameto.knylibrary.charting.data;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;

/**
 * One dumbbell of a DumbbellDataSet: the range from low to high at x, drawn as a bar with a circle
 * at each end. Its y is the middle of the range; icon and data travel with the entry.
 */
public class DumbbellEntry extends Entry {
    private float high;
    private float low;

    public DumbbellEntry(float x, float high, float low, Drawable icon, Object data) {
        super(x, (high + low) / 2f, icon, data);
        this.high = high;
        this.low = low;
    }

    public float getHigh() {
        return high;
    }

    public float getLow() {
        return low;
    }

    @Override
    public DumbbellEntry copy() {
        return new DumbbellEntry(getX(), high, low, getIcon(), getData());
    }
}
