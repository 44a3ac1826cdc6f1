/*
 * Lays its children out left to right in a single row, each at its natural size with a fixed gap
 * between them. The first child that does not fit, and every visible child after it, is given
 * zero-sized bounds. onMeasure measures the children, and onLayout then places them using those
 * measured widths.
 */
package com.drameto.TaiwanWeatherInformation.earthquake.EarthquakeReport;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 單行徽章容器：依序排列 child，放不下時該 child 及其後的全部隱藏。
 */
public class OneLineChipRow extends ViewGroup {

    /**
     * Gap in pixels between neighbouring children, from 4dp; for example, 8 px at density 2.
     */
    public final int spacing;

    public OneLineChipRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = Math.round(4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        int startX = getPaddingStart();
        int availableWidth = r - l - getPaddingEnd();
        int y = getPaddingTop();
        boolean hideRest = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            // Example: with 300 px of room, no padding, a spacing of 4 and children 100, 100 and
            // 120 wide, the first is placed at 0–100 and the second at 104–204, but 208 + 120 =
            // 328 > 300, so the third is hidden. The trailing spacing is not counted in this
            // check.
            if (!hideRest && startX + childWidth <= availableWidth) {
                child.layout(startX, y, startX + childWidth, y + child.getMeasuredHeight());
                startX += childWidth + spacing;
            } else {
                // Once one child fails, hideRest zeroes all later children even if they would fit.
                // This keeps the visible ones a prefix of the list, and their visibility flag is
                // left unchanged.
                child.layout(0, 0, 0, 0);
                hideRest = true;
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // UNSPECIFIED lets each child report its full natural width, which onLayout then tests
        // against the row's room.
        int childSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.measure(childSpec, childSpec);
            contentHeight = Math.max(contentHeight, child.getMeasuredHeight());
        }
        // getChildCount includes GONE children, so a row holding only GONE children still gets its
        // vertical padding. The width is always taken from the spec size, whatever the mode.
        if (getChildCount() != 0) {
            contentHeight += getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(width, resolveSize(contentHeight, heightMeasureSpec));
    }
}
