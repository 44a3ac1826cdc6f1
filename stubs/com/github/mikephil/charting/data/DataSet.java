/*
 * Stand-in for DataSet of MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not
 * serve. A small working replacement written from the app's callers: it holds only the members
 * the app (the town charts and its own dumbbell chart) calls.
 * A labelled list of entries sorted by x, with its x/y ranges and the style its values are
 * drawn with.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Typeface;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IBarLineScatterCandleBubbleDataSet<T> {

    protected List<T> mValues;

    protected float mYMax = -Float.MAX_VALUE;

    protected float mYMin = Float.MAX_VALUE;

    protected float mXMax = -Float.MAX_VALUE;

    protected float mXMin = Float.MAX_VALUE;

    private String label;

    protected List<Integer> mColors = new ArrayList<>();

    protected List<Integer> mValueColors = new ArrayList<>();

    protected YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;

    protected boolean mVisible = true;

    protected boolean mHighlightEnabled = true;

    protected boolean mDrawValues = true;

    protected boolean mDrawIcons = true;

    protected ValueFormatter mValueFormatter;

    protected float mValueTextSize = Utils.convertDpToPixel(17f);

    protected Typeface mValueTypeface;

    protected MPPointF mIconsOffset = new MPPointF();

    protected int mHighLightColor = Color.rgb(255, 187, 115);

    protected float mFormSize = Float.NaN;

    protected float mFormLineWidth = Float.NaN;

    protected DashPathEffect mFormLineDashEffect;

    public DataSet(List<T> values, String label) {
        this.label = label;
        this.mValues = values != null ? values : new ArrayList<T>();
        mColors.add(Color.rgb(140, 234, 255));
        mValueColors.add(Color.BLACK);
        calcMinMax();
    }

    public abstract DataSet<T> copy();

    /** Copies the style of this set into another set. */
    protected void copy(DataSet<?> dataSet) {
        dataSet.mColors = new ArrayList<>(mColors);
        dataSet.mValueColors = new ArrayList<>(mValueColors);
        dataSet.mAxisDependency = mAxisDependency;
        dataSet.mVisible = mVisible;
        dataSet.mHighlightEnabled = mHighlightEnabled;
        dataSet.mDrawValues = mDrawValues;
        dataSet.mDrawIcons = mDrawIcons;
        dataSet.mValueFormatter = mValueFormatter;
        dataSet.mValueTextSize = mValueTextSize;
        dataSet.mValueTypeface = mValueTypeface;
        dataSet.mIconsOffset = MPPointF.getInstance(mIconsOffset);
        dataSet.mHighLightColor = mHighLightColor;
        dataSet.mFormSize = mFormSize;
        dataSet.mFormLineWidth = mFormLineWidth;
        dataSet.mFormLineDashEffect = mFormLineDashEffect;
    }

    @Override
    public void calcMinMax() {
        mYMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mXMin = Float.MAX_VALUE;
        if (mValues == null) {
            return;
        }
        for (T e : mValues) {
            calcMinMax(e);
        }
    }

    protected void calcMinMax(T e) {
        if (e == null) {
            return;
        }
        calcMinMaxX(e);
        calcMinMaxY(e);
    }

    protected void calcMinMaxX(T e) {
        if (e.getX() < mXMin) {
            mXMin = e.getX();
        }
        if (e.getX() > mXMax) {
            mXMax = e.getX();
        }
    }

    protected void calcMinMaxY(T e) {
        if (e.getY() < mYMin) {
            mYMin = e.getY();
        }
        if (e.getY() > mYMax) {
            mYMax = e.getY();
        }
    }

    public List<T> getValues() {
        return mValues;
    }

    @Override
    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public int getEntryCount() {
        return mValues.size();
    }

    /** The entry at the index, or null outside the list. */
    @Override
    public T getEntryForIndex(int index) {
        if (index < 0 || index >= mValues.size()) {
            return null;
        }
        return mValues.get(index);
    }

    @Override
    public T getEntryForXValue(float xValue, float closestToY) {
        int index = getEntryIndex(xValue, closestToY);
        return index > -1 ? mValues.get(index) : null;
    }

    /**
     * Index of the entry closest to xValue by binary search (the entries are sorted by x); among
     * entries with that same x, the one whose y is closest to closestToY (NaN: the first).
     */
    public int getEntryIndex(float xValue, float closestToY) {
        if (mValues == null || mValues.isEmpty()) {
            return -1;
        }
        int low = 0;
        int high = mValues.size() - 1;
        while (low < high) {
            int m = (low + high) / 2;
            float d1 = mValues.get(m).getX() - xValue;
            float d2 = mValues.get(m + 1).getX() - xValue;
            if (Math.abs(d2) < Math.abs(d1)) {
                low = m + 1;
            } else if (Math.abs(d1) < Math.abs(d2)) {
                high = m;
            } else if (d1 >= 0.0) {
                high = m;
            } else {
                low = m + 1;
            }
        }
        int closest = high;
        float closestX = mValues.get(closest).getX();
        while (closest > 0 && mValues.get(closest - 1).getX() == closestX) {
            closest--;
        }
        if (!Float.isNaN(closestToY)) {
            int best = closest;
            float bestDiff = Math.abs(mValues.get(closest).getY() - closestToY);
            for (int i = closest + 1; i < mValues.size() && mValues.get(i).getX() == closestX; i++) {
                float diff = Math.abs(mValues.get(i).getY() - closestToY);
                if (diff < bestDiff) {
                    bestDiff = diff;
                    best = i;
                }
            }
            closest = best;
        }
        return closest;
    }

    @Override
    public int getEntryIndex(T entry) {
        return mValues.indexOf(entry);
    }

    @Override
    public float getXMin() {
        return mXMin;
    }

    @Override
    public float getXMax() {
        return mXMax;
    }

    @Override
    public float getYMin() {
        return mYMin;
    }

    @Override
    public float getYMax() {
        return mYMax;
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        mAxisDependency = dependency;
    }

    @Override
    public boolean isVisible() {
        return mVisible;
    }

    public void setVisible(boolean visible) {
        mVisible = visible;
    }

    @Override
    public boolean isHighlightEnabled() {
        return mHighlightEnabled;
    }

    public void setHighlightEnabled(boolean enabled) {
        mHighlightEnabled = enabled;
    }

    /** One colour for the whole set. */
    public void setColor(int color) {
        mColors.clear();
        mColors.add(color);
    }

    @Override
    public int getColor() {
        return mColors.get(0);
    }

    /** Colours repeat when there are fewer colours than entries. */
    @Override
    public int getColor(int index) {
        return mColors.get(index % mColors.size());
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    public void setDrawIcons(boolean enabled) {
        mDrawIcons = enabled;
    }

    @Override
    public boolean isDrawIconsEnabled() {
        return mDrawIcons;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    /** Without a formatter of its own, values show with one decimal. */
    @Override
    public ValueFormatter getValueFormatter() {
        if (mValueFormatter == null) {
            mValueFormatter = new ValueFormatter() {
            };
        }
        return mValueFormatter;
    }

    public void setValueTextColor(int color) {
        mValueColors.clear();
        mValueColors.add(color);
    }

    @Override
    public int getValueTextColor() {
        return mValueColors.get(0);
    }

    @Override
    public int getValueTextColor(int index) {
        return mValueColors.get(index % mValueColors.size());
    }

    /** Size in dp. */
    public void setValueTextSize(float size) {
        mValueTextSize = Utils.convertDpToPixel(size);
    }

    @Override
    public float getValueTextSize() {
        return mValueTextSize;
    }

    public void setValueTypeface(Typeface typeface) {
        mValueTypeface = typeface;
    }

    @Override
    public Typeface getValueTypeface() {
        return mValueTypeface;
    }

    public void setIconsOffset(MPPointF offset) {
        mIconsOffset.x = offset.x;
        mIconsOffset.y = offset.y;
    }

    @Override
    public MPPointF getIconsOffset() {
        return mIconsOffset;
    }

    public void setHighLightColor(int color) {
        mHighLightColor = color;
    }

    @Override
    public int getHighLightColor() {
        return mHighLightColor;
    }

    /** Legend form style (the legend is not drawn by this stand-in, the values are kept). */
    public void setFormSize(float size) {
        mFormSize = size;
    }

    public void setFormLineWidth(float width) {
        mFormLineWidth = width;
    }

    public void setFormLineDashEffect(DashPathEffect effect) {
        mFormLineDashEffect = effect;
    }
}
