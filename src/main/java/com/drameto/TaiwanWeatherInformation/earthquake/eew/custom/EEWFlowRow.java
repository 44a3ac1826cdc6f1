/*
 * Lays out children left to right in rows, wrapping when the next child would exceed the content
 * width, centering each row horizontally and each child vertically within its row. In single-line
 * mode only the first row is placed, the remaining visible children are collapsed to an empty
 * rect, and their count is posted through a FlowRowCallback whenever it changes. onMeasure uses
 * the same wrapping rule to report the height and, unless the width is exact, the width of the
 * widest row.
 */
package com.drameto.TaiwanWeatherInformation.earthquake.eew.custom;

import BriveVo.FlowRowCallback;
import BriveVo.OnHiddenChangeListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class EEWFlowRow extends ViewGroup {
    public static final int NONE;

    static {
        NONE = 0;
    }

    /**
     * Gaps are 6 dp between children and 2 dp between rows, rounded to whole pixels; at density
     * 2.75, 6 dp becomes round(16.5) = 17 px.
     */
    public EEWFlowRow(Context c, AttributeSet a) {
        super(c, a);
        float d = c.getResources().getDisplayMetrics().density;
        horizontalSpacing = Math.round(6 * d);
        verticalSpacing = Math.round(2 * d);
    }

    public OnHiddenChangeListener hiddenListener;
    public final int horizontalSpacing;
    public final int verticalSpacing;

    public void setOnHiddenChanged(OnHiddenChangeListener listener) {
        this.hiddenListener = listener;
    }

    public void setSingleLine(boolean single) {
        // Relayout is requested only when the mode actually changes.
        if (singleLine != single) {
            singleLine = single;
            requestLayout();
        }
    }

    public boolean singleLine = false;
    /**
     * Hidden count from the previous layout, so a callback is posted only when the count changes.
     */
    public int lastHiddenCount = 0;

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        int parentW = r - l - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        int count = getChildCount();
        int hiddenCount = 0;
        int i = 0;
        while (i < count) {
            int lineW = 0, lineH = 0;
            int j = i;
            // Visible children are added to the line greedily; the first visible child is always
            // accepted even if it is wider than the row, so every line holds at least one child.
            while (j < count) {
                View c = getChildAt(j);
                if (c.getVisibility() == View.GONE) {
                    j++;
                    continue;
                }
                int cw = c.getMeasuredWidth(), ch = c.getMeasuredHeight();
                if (lineW > 0 && lineW + horizontalSpacing + cw > parentW) break;
                lineW += (lineW > 0 ? horizontalSpacing : 0) + cw;
                lineH = Math.max(lineH, ch);
                j++;
            }
            if (j == i) {
                View c = getChildAt(j);
                lineW = c.getMeasuredWidth();
                lineH = c.getMeasuredHeight();
                j++;
            }
            // Rows are centered in multi-line mode: a 200 px row in 300 px of content starts 50 px
            // after the left padding. Single-line rows start at the padding.
            int left = getPaddingLeft() + (singleLine ? 0 : Math.max(0, (parentW - lineW) / 2));
            int x = left;
            for (int k = i; k < j; k++) {
                View c = getChildAt(k);
                if (c.getVisibility() == View.GONE) continue;
                // Each child is centered vertically within the height of the tallest child on its
                // line.
                int cy = top + (lineH - c.getMeasuredHeight()) / 2;
                c.layout(x, cy, x + c.getMeasuredWidth(), cy + c.getMeasuredHeight());
                x += c.getMeasuredWidth() + horizontalSpacing;
            }
            if (singleLine) {
                // In single-line mode the children that do not fit are collapsed and counted as hidden.
                for (int k = j; k < count; k++) {
                    View c = getChildAt(k);
                    if (c.getVisibility() == View.GONE) continue;
                    c.layout(0, 0, 0, 0);
                    hiddenCount++;
                }
                break;
            }
            top += lineH + verticalSpacing;
            i = j;
        }
        // The callback is posted, so it runs after this layout pass. Example: with five visible
        // children of which three fit, hiddenCount is 2, and it is reported once until it changes.
        if (hiddenCount != lastHiddenCount) {
            lastHiddenCount = hiddenCount;
            if (null != hiddenListener)
                post(new FlowRowCallback(this, hiddenCount, 3));
        }
    }

    @Override
    public final void onMeasure(int wSpec, int hSpec) {
        int availW = MeasureSpec.getSize(wSpec);
        int wMode = MeasureSpec.getMode(wSpec);
        // An unspecified width is treated as unlimited, so no child wraps.
        if (wMode == MeasureSpec.UNSPECIFIED) availW = Integer.MAX_VALUE;
        int contentW = availW - getPaddingLeft() - getPaddingRight();
        int totalH = 0, lineW = 0, lineH = 0, maxW = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == View.GONE) continue;
            // Children may be at most the content width wide and may take any height they need.
            int childWSpec = MeasureSpec.makeMeasureSpec(Math.max(0, contentW), MeasureSpec.AT_MOST);
            int childHSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            c.measure(childWSpec, childHSpec);
            int cw = c.getMeasuredWidth(), ch = c.getMeasuredHeight();
            if (lineW > 0 && lineW + horizontalSpacing + cw > contentW) {
                // In single-line mode a child that overflows is skipped and counts toward neither
                // the height nor the width.
                if (singleLine) continue;
                totalH += lineH + verticalSpacing;
                maxW = Math.max(maxW, lineW);
                lineW = lineH = 0;
            }
            lineW += (lineW > 0 ? horizontalSpacing : 0) + cw;
            lineH = Math.max(lineH, ch);
        }
        totalH += lineH;
        maxW = Math.max(maxW, lineW);
        // Unless the width is exact, the view shrinks to its widest line plus padding, which also
        // caps the unlimited width that comes from an unspecified spec.
        if (MeasureSpec.getMode(wSpec) != MeasureSpec.EXACTLY) {
            availW = Math.min(availW, maxW + getPaddingLeft() + getPaddingRight());
        }
        setMeasuredDimension(
                availW,
                View.resolveSize(totalH + getPaddingTop() + getPaddingBottom(), hSpec)
        );
    }
}
