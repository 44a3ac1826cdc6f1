/*
 * Holds one chart series of entries and the styling the chart library reads through
 * IBarLineScatterCandleBubbleDataSet. The constructor stores the entry list and widens the x and y
 * ranges entry by entry through addEntry, and calcMinMax redoes that from scratch. Lookups by x
 * use binary search, so they give correct answers only when entries are in ascending x order.
 * Colors and value colors are lists that the per-index getters cycle through.
 */
package BriveVo;

import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.MPPointF;
import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import android.graphics.Typeface;

import java.util.ArrayList;

public abstract class DataSetBase implements IBarLineScatterCandleBubbleDataSet<Entry>
{
    public transient ValueFormatter formatter;
    public ArrayList<Integer> colors;
    public ArrayList<Integer> valueColors;
    public String label;
    public int axis;
    public boolean drawValues;
    public int precision;
    public float formSize;
    public float formLineWidth;
    public DashPathEffect formDashPathEffect;
    public boolean iconsEnabled;
    public boolean visible;
    public MPPointF iconOffset;
    public float valueTextSize;
    public boolean valuesEnabled;
    public float yMax;
    public float yMin;
    public float xMax;
    public float xMin;
    /**
     * Must not be null when passed to the constructor, which calls isEmpty on it; lookups index it
     * directly.
     */
    public ArrayList<Entry> entries;
    public final int highlightColor;
    public boolean drawEnabled;
    public boolean highlightEnabled;
    public float lineSpacing;

    public DataSetBase(String label, ArrayList<Entry> entries)
    {
        this.colors = null;
        this.valueColors = null;
        this.label = "DataSet";
        this.axis = 1;
        this.drawValues = true;
        this.precision = 3;
        // 0f/0f is NaN, so form size and form line width start unset.
        this.formSize = 0.0F / 0.0F;
        this.formLineWidth = 0.0F / 0.0F;
        this.formDashPathEffect = null;
        this.iconsEnabled = true;
        this.visible = true;
        this.iconOffset = MPPointF.getInstance(0f, 0f);
        this.valueTextSize = 17.0F;
        this.valuesEnabled = true;
        this.colors = new ArrayList<Integer>();
        this.valueColors = new ArrayList<Integer>();
        this.colors.add(Color.rgb(140, 234, 255));
        this.valueColors.add(-16777216);
        this.label = label;
        // Minimums start at Float.MAX_VALUE and maximums at its negative, so the first entry added
        // replaces both; an empty list keeps these extremes.
        this.yMax = -3.4028235E38F;
        this.yMin = 3.4028235E38F;
        this.xMax = -3.4028235E38F;
        this.xMin = 3.4028235E38F;
        this.entries = entries;
        if (!this.entries.isEmpty()) {
            this.yMax = -3.4028235E38F;
            this.yMin = 3.4028235E38F;
            this.xMax = -3.4028235E38F;
            this.xMin = 3.4028235E38F;
            int size = this.entries.size();

            for(int i = 0; i < size; ++i) {
                Entry entry = this.entries.get(i);
                this.addEntry(entry);
            }
        }

        this.highlightColor = Color.rgb(255, 187, 115);
        this.drawEnabled = true;
        this.highlightEnabled = true;
        this.lineSpacing = 0.5F;
        // The 0.5 dp default is stored in pixels.
        this.lineSpacing = Utils.convertDpToPixel(this.lineSpacing);
    }

    /**
     * Keeps xMin and xMax covering every entry seen so far; calcMinMaxY does the same for y.
     */
    public final void calcMinMaxX(Entry entry) {
        if (entry.getX() < this.xMin) {
            this.xMin = entry.getX();
        }

        if (entry.getX() > this.xMax) {
            this.xMax = entry.getX();
        }

    }

    public final Entry getEntryForIndex(int index) {
        return entries.get(index);
    }

    /**
     * Returns null only when getEntryIndex reports -1, which happens for a null or empty list.
     */
    public final Entry getEntryForXValue(float xValue, float closestToY, int rounding) {
        int index = this.getEntryIndex(xValue, closestToY, rounding);
        return index > -1 ? this.entries.get(index) : null;
    }

    public void calcMinMaxY(Entry entry) {
        if (entry.getY() < this.yMin) {
            this.yMin = entry.getY();
        }

        if (entry.getY() > this.yMax) {
            this.yMax = entry.getY();
        }

    }

    // Rounding: 1 rounds up, 2 rounds down, anything else takes the closest x
    public final int getEntryIndex(float xValue, float closestToY, int rounding)
    {
        if (this.entries == null || this.entries.isEmpty())
        {
            return -1;
        }

        int low = 0;
        int high = this.entries.size() - 1;

        // Narrows to the entry whose x is nearest xValue by comparing neighbours m and m+1. When
        // xValue lies exactly midway, d1 is negative and the right one wins; on equal x values the
        // search moves left. Example: x = 1, 3, 5 and xValue 4: m = 1 gives distances 1 and 1 with
        // d1 = -1, so low = 2 and index 2 (x 5) is chosen.
        while (low < high) {
            int m = (low + high) / 2;
            float d1 = this.entries.get(m).getX() - xValue;
            float d2 = this.entries.get(m + 1).getX() - xValue;
            float ad1 = Math.abs(d1);
            float ad2 = Math.abs(d2);
            if (ad2 < ad1) {
                low = m + 1;
            } else if (ad1 < ad2) {
                high = m;
            } else if (d1 >= 0.0D) {
                high = m;
            } else if (d1 < 0.0D) {
                low = m + 1;
            }
        }

        int closest = high;
        if (closest != -1) {
            float closestXValue = this.entries.get(closest).getX();
            // Rounding then moves one step when the nearest x lies on the wrong side: in the
            // example, rounding 2 moves from x 5 to index 1 (x 3), while rounding 1 keeps index 2
            // because 5 is not below 4.
            if (rounding == 1) {
                if (closestXValue < xValue && closest < this.entries.size() - 1) {
                    ++closest;
                }
            } else if (rounding == 2 && closestXValue > xValue && closest > 0) {
                --closest;
            }
            // A non-NaN closestToY chooses among entries sharing the chosen x: step back to the
            // first of them, then scan forward keeping the one whose y is nearest closestToY, the
            // earlier one winning ties.
            if (!Float.isNaN(closestToY)) {
                while (closest > 0 && this.entries.get(closest - 1).getX() == closestXValue)
                    closest -= 1;

                float closestYValue = this.entries.get(closest).getY();
                int m = closest;

                while (true) {
                    ++m;
                    if (m < this.entries.size()) {
                        Entry value = this.entries.get(m);
                        if (value.getX() != closestXValue) {
                            break;
                        }
                        if (Math.abs(value.getY() - closestToY) < Math.abs(closestYValue - closestToY)) {
                            closestYValue = value.getY();
                            closest = m;
                        }
                    } else {
                        break;
                    }
                }
            }
        }

        return closest;
    }


    /**
     * Only widens the cached ranges; it does not append to entries, and null is ignored.
     */
    public void addEntry(Entry entry) {
        if (entry != null) {
            this.calcMinMaxX(entry);
            this.calcMinMaxY(entry);
        }
    }

    public final int getColor() {
        return this.colors.get(0);
    }

    /**
     * Replaces all series colors with this one, creating the list if needed.
     */
    public final void setColor(int color) {
        if (this.colors == null) {
            this.colors = new ArrayList<Integer>();
        }

        this.colors.clear();
        this.colors.add(color);
    }

    /**
     * Binary search for an exact x match; on a hit it walks back to the first equal x and collects
     * every consecutive entry with that x. No match returns an empty list, never null.
     */
    public final ArrayList<Entry> getEntriesForXValue(float xValue) {
        ArrayList<Entry> entries = new ArrayList<Entry>();
        int low = 0;
        int high = this.entries.size() - 1;
        int m;

        while (low <= high) {
            m = (high + low) / 2;
            Entry entry = this.entries.get(m);
            if (xValue == entry.getX()) {
                int n;
                for (n = m; n > 0 && this.entries.get(n - 1).getX() == xValue; --n) {
                    ;
                }

                int num = this.entries.size();

                for (; n < num; ++n) {
                    entry = this.entries.get(n);
                    if (entry.getX() != xValue) {
                        break;
                    }

                    entries.add(entry);
                }

                return entries;
            }

            if (xValue > entry.getX()) {
                low = m + 1;
            } else {
                high = m - 1;
            }
        }

        return entries;
    }

    // ---- the chart's view of the set (axis 1 is the left axis, 2 the right one) ----

    @Override
    public final String getLabel() {
        return label;
    }

    @Override
    public final int getEntryCount() {
        return entries.size();
    }

    @Override
    public final Entry getEntryForXValue(float xValue, float closestToY) {
        // Rounding 3 is neither up nor down, so the nearest x is used.
        return getEntryForXValue(xValue, closestToY, 3);
    }

    @Override
    public final int getEntryIndex(Entry entry) {
        // Uses Entry equality through indexOf, returning -1 when absent.
        return entries.indexOf(entry);
    }

    @Override
    public final float getXMin() {
        return xMin;
    }

    @Override
    public final float getXMax() {
        return xMax;
    }

    @Override
    public final float getYMin() {
        return yMin;
    }

    @Override
    public final float getYMax() {
        return yMax;
    }

    /** Recomputes the ranges from the entries (addEntry widens them one entry at a time). */
    @Override
    public final void calcMinMax() {
        // Resetting first lets the ranges shrink as well as grow.
        this.yMax = -3.4028235E38F;
        this.yMin = 3.4028235E38F;
        this.xMax = -3.4028235E38F;
        this.xMin = 3.4028235E38F;
        for (int i = 0; i < entries.size(); i++) {
            addEntry(entries.get(i));
        }
    }

    @Override
    public final YAxis.AxisDependency getAxisDependency() {
        // Any value other than 2, including the default 1 and 0, maps to the left axis.
        return axis == 2 ? YAxis.AxisDependency.RIGHT : YAxis.AxisDependency.LEFT;
    }

    @Override
    public final boolean isVisible() {
        return visible;
    }

    @Override
    public final boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    @Override
    public final int getColor(int index) {
        // Colors repeat cyclically: with three colors, index 4 gets color 1.
        return colors.get(index % colors.size());
    }

    @Override
    public final boolean isDrawValuesEnabled() {
        return drawValues;
    }

    @Override
    public final boolean isDrawIconsEnabled() {
        return iconsEnabled;
    }

    @Override
    public final ValueFormatter getValueFormatter() {
        // Falls back to the library's default formatter while none is set.
        return formatter != null ? formatter : Utils.getDefaultValueFormatter();
    }

    @Override
    public final int getValueTextColor() {
        return valueColors.get(0);
    }

    @Override
    public final int getValueTextColor(int index) {
        // Value colors cycle by index the same way as colors.
        return valueColors.get(index % valueColors.size());
    }

    @Override
    public final float getValueTextSize() {
        return valueTextSize;
    }

    @Override
    public final Typeface getValueTypeface() {
        return null;
    }

    @Override
    public final MPPointF getIconsOffset() {
        return iconOffset;
    }

    @Override
    public final int getHighLightColor() {
        return highlightColor;
    }

    @Override
    public final String toString() {
        String label = this.label;
        // A null label prints as empty, and each entry is followed by a space.
        StringBuffer buffer = new StringBuffer("DataSet, label: " + (label == null ? "" : label) + ", entries: " + this.entries.size() + "\n");
        for (int i = 0; i < this.entries.size(); i++) {
            buffer.append(this.entries.get(i).toString().concat(" "));
        }
        return buffer.toString();
    }
}
