/*
 * Stand-in for BarLineScatterCandleBubbleRenderer of MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not
 * serve. A small working replacement written from the app's callers: it holds only the members
 * the app (the town charts and its own dumbbell chart) calls.
 * Adds the XBounds: the index range of a data set's entries inside the visible x range.
 */
package com.github.mikephil.charting.renderer;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class BarLineScatterCandleBubbleRenderer extends DataRenderer {

    protected XBounds mXBounds = new XBounds();

    public BarLineScatterCandleBubbleRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
    }

    /** Whether the entry lies inside the x range the animation has reached. */
    protected boolean isInBoundsX(Entry e, IBarLineScatterCandleBubbleDataSet set) {
        if (e == null) {
            return false;
        }
        float entryIndex = set.getEntryIndex(e);
        return entryIndex < set.getEntryCount() * mAnimator.getPhaseX();
    }

    /** First and last visible entry index of a data set (one more on each side, so lines reach the edges). */
    protected class XBounds {

        public int min;

        public int max;

        public int range;

        @SuppressWarnings("unchecked")
        public void set(BarLineScatterCandleBubbleDataProvider chart, IBarLineScatterCandleBubbleDataSet dataSet) {
            float phaseX = Math.max(0f, Math.min(1f, mAnimator.getPhaseX()));
            int count = dataSet.getEntryCount();
            if (count == 0) {
                min = 0;
                max = -1;
                range = -1;
                return;
            }
            Entry low = dataSet.getEntryForXValue(chart.getLowestVisibleX(), Float.NaN);
            Entry high = dataSet.getEntryForXValue(chart.getHighestVisibleX(), Float.NaN);
            int lowIndex = low == null ? 0 : dataSet.getEntryIndex(low);
            int highIndex = high == null ? count - 1 : dataSet.getEntryIndex(high);
            if (lowIndex > 0 && low.getX() > chart.getLowestVisibleX()) {
                lowIndex--;
            }
            if (highIndex < count - 1 && high.getX() < chart.getHighestVisibleX()) {
                highIndex++;
            }
            min = Math.max(lowIndex, 0);
            max = Math.max(highIndex, min);
            range = (int) ((max - min) * phaseX);
        }
    }
}
