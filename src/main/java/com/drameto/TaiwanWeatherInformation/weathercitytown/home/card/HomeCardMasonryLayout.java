/*
 * Lays out the visible child cards in a grid of equal-width columns and places each card in the
 * lowest run of columns that can hold its span. onMeasure works out the column count and width
 * from the content width, cellMinWidth and cellGap. It then measures every visible child and
 * records its view, left offset and top offset in three parallel lists. onLayout only reads those
 * lists back and adds padding, so it depends on onMeasure having run first. The measured height is
 * the tallest column less one trailing gap.
 */
package com.drameto.TaiwanWeatherInformation.weathercitytown.home.card;

import BriveVo.WeatherLayoutParams;
import BriveVo.CardAttributeIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 多欄交錯 (masonry) 容器。
 * 將子卡片依欄寬成比例排版並允許 span。
 * 單主軸流式排版：子卡片排到目前累積高度最低的欄，垂直間距即兩軸之 cellGap。
 */
public class HomeCardMasonryLayout extends ViewGroup {

    /**
     * Parallel to childLefts and childTops: entry i in each list belongs to the same visible
     * child, and all three are rebuilt on every onMeasure.
     */
    public final ArrayList<View> childViews = new ArrayList<>();

    /**
     * Left offsets inside the content area, without padding; onLayout adds getPaddingLeft().
     */
    public final ArrayList<Integer> childLefts = new ArrayList<>();

    public final ArrayList<Integer> childTops = new ArrayList<>();

    /**
     * Recomputed in every onMeasure and never below 1.
     */
    public int columnCount = 1;

    /**
     * Width of one column in px after the gaps between columns are taken out.
     */
    public int columnWidth;

    /**
     * 每欄最小寬度（px），用以決定欄數。
     */
    public int cellMinWidth;

    /**
     * 卡片之間的間距（水平 + 垂直，px）。
     */
    public int cellGap;

    /**
     * 卡片目標長寬比（高 = round(寬 × cellAspect)）；≤ 0 代表依內容量測高度。
     */
    public float cellAspect;

    public HomeCardMasonryLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Unit 1 is COMPLEX_UNIT_DIP, so the defaults are 170dp and 10dp converted to px; XML
        // attributes override them below.
        this.cellMinWidth = Math.round(TypedValue.applyDimension(1, 170.0f, getResources().getDisplayMetrics()));
        this.cellGap = Math.round(TypedValue.applyDimension(1, 10.0f, getResources().getDisplayMetrics()));
        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, CardAttributeIds.HomeCardMasonryLayout);
            this.cellMinWidth = attributes.getDimensionPixelSize(CardAttributeIds.HomeCardMasonryLayout_cellMinWidth, cellMinWidth);
            this.cellGap = attributes.getDimensionPixelSize(CardAttributeIds.HomeCardMasonryLayout_cellGap, cellGap);
            // Without attrs cellAspect keeps its field default of 0, so heights come from content.
            this.cellAspect = attributes.getFloat(CardAttributeIds.HomeCardMasonryLayout_cellAspect, 0.0F);
            attributes.recycle();
        }
    }

    // 回傳 array 中 [start, start + len) 範圍內的最大值，超出陣列的索引略過
    public static int maxInRange(int[] array, int intArraySubScript, int intArraySublen) {
        // Starts at 0, so an empty range or an all-zero array gives 0; e.g. array {30,50,10},
        // start 1, len 3 scans indices 1 and 2, stops at the array end, and returns 50.
        int finalMax = 0;
        int intIndex = intArraySubScript;
        while (true) {
            if (intIndex >= intArraySubScript + intArraySublen) {
                break;
            }
            if (intIndex >= array.length) {
                break;
            }
            finalMax = Math.max(finalMax, array[intIndex]);
            intIndex++;
        }
        return finalMax;
    }

    @Override
    public final boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof WeatherLayoutParams;
    }

    @Override
    public final ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        return new WeatherLayoutParams(-1, -2);
    }

    @Override
    public final ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new WeatherLayoutParams(p.width, p.height);
    }

    @Override
    public final ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        WeatherLayoutParams weatherLayoutParams = new WeatherLayoutParams(getContext(), attrs);
        weatherLayoutParams.layoutMode = 1;
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, CardAttributeIds.HomeCardMasonryLayout_Layout);
        // layoutMode carries the number of columns the card spans, read from layout_cellSpan and
        // clamped to at least 1.
        weatherLayoutParams.layoutMode = Math.max(1, attributes.getInt(CardAttributeIds.HomeCardMasonryLayout_Layout_layout_cellSpan, 1));
        attributes.recycle();
        return weatherLayoutParams;
    }

    @Override
    public final void onLayout(boolean changed, int l2, int t2, int r2, int b2) {
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        // Only children recorded by the last onMeasure are positioned, so GONE children are never
        // laid out.
        for (int i2 = 0; i2 < this.childViews.size(); i2++) {
            View view = this.childViews.get(i2);
            int left = paddingLeft + this.childLefts.get(i2);
            int top = paddingTop + this.childTops.get(i2);
            l2 = left;
            view.layout(l2, top, l2 + view.getMeasuredWidth(), top + view.getMeasuredHeight());
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Clamped to 0 so narrow or unspecified widths cannot yield negative column sizes.
        int contentWidth = (View.MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft()) - getPaddingRight();
        if (contentWidth < 0) {
            contentWidth = 0;
        }
        int cellGap = this.cellGap;
        // Each column takes cellMinWidth plus one gap, and the extra gap in the numerator covers
        // the column that has no gap after it; e.g. content 700, min 170, gap 10 gives 710 / 180 =
        // 3 columns.
        this.columnCount = Math.max(1, (contentWidth + cellGap) / (this.cellMinWidth + cellGap));
        // When only one column fits but the content is at least 240dp wide, two columns are forced
        // even though each is then narrower than cellMinWidth.
        if (this.columnCount < 2 && contentWidth >= Math.round(TypedValue.applyDimension(1, 240.0f, getResources().getDisplayMetrics()))) {
            this.columnCount = 2;
        }
        // Continuing the example: (700 - 2 × 10) / 3 = 226 px; any remainder from integer division
        // is left unused on the right.
        this.columnWidth = (contentWidth - ((this.columnCount - 1) * cellGap)) / this.columnCount;
        this.childViews.clear();
        this.childLefts.clear();
        this.childTops.clear();
        // accumulates[c] is the next free top in column c and includes the gap after the last card
        // placed there.
        int[] accumulates = new int[this.columnCount];
        for (int i2 = 0; i2 < getChildCount(); i2++) {
            View view = getChildAt(i2);
            // 8 is View.GONE; such children take no space and are left out of the lists.
            if (view.getVisibility() != 8) {
                ViewGroup.LayoutParams linearLayout = view.getLayoutParams();
                int span = (linearLayout instanceof WeatherLayoutParams ? Math.max(1, ((WeatherLayoutParams) linearLayout).layoutMode) : 1);
                // A span larger than the column count is cut down so the card still fits in one
                // row.
                int currentSpan = Math.min(span, this.columnCount);
                int maxAccumulate = Integer.MAX_VALUE;
                int columnIndex = 0;
                // Tries every window of currentSpan adjacent columns, scores it by its tallest
                // column, and keeps the lowest score; strict < picks the leftmost window on ties;
                // e.g. accumulates {100,40,60} with span 2 scores 100 and 60, so columnIndex is 1.
                for (int j2 = 0; j2 + currentSpan <= this.columnCount; j2++) {
                    int acc = maxInRange(accumulates, j2, currentSpan);
                    if (acc < maxAccumulate) {
                        maxAccumulate = acc;
                        columnIndex = j2;
                    }
                }
                int top = maxInRange(accumulates, columnIndex, currentSpan);
                // The width covers the spanned columns plus the gaps between them; 1073741824 is
                // MeasureSpec.EXACTLY.
                int childWidthSpec = View.MeasureSpec.makeMeasureSpec((this.columnWidth * currentSpan) + ((currentSpan - 1) * cellGap), 1073741824);
                // The target height is based on one column's width, so a spanning card gets the
                // same target height as a single-column card.
                int preferredHeight = this.cellAspect > 0.0f ? Math.round(this.columnWidth * this.cellAspect) : 0;
                if (preferredHeight <= 0) {
                    // Mode 0 is UNSPECIFIED, so the child reports its natural content height.
                    view.measure(childWidthSpec, View.MeasureSpec.makeMeasureSpec(0, 0));
                } else if (currentSpan >= 2) {
                    // 跨欄卡片先依內容量測，再以內容高度與目標高度之較大者固定高度
                    view.measure(childWidthSpec, View.MeasureSpec.makeMeasureSpec(0, 0));
                    view.measure(childWidthSpec, View.MeasureSpec.makeMeasureSpec(Math.max(preferredHeight, view.getMeasuredHeight()), 1073741824));
                } else if (this.columnWidth < this.cellMinWidth) {
                    // When columns are narrower than cellMinWidth (the forced two-column case),
                    // single cards also grow past the target height instead of being cut to it.
                    view.measure(childWidthSpec, View.MeasureSpec.makeMeasureSpec(0, 0));
                    view.measure(childWidthSpec, View.MeasureSpec.makeMeasureSpec(Math.max(preferredHeight, view.getMeasuredHeight()), 1073741824));
                } else {
                    // Wide single-column cards get exactly the target height, whatever their
                    // content.
                    view.measure(childWidthSpec, View.MeasureSpec.makeMeasureSpec(preferredHeight, 1073741824));
                }
                this.childViews.add(view);
                this.childLefts.add(Integer.valueOf((this.columnWidth + cellGap) * columnIndex));
                this.childTops.add(Integer.valueOf(top));
                // Every column under the card, a spanning one included, moves to the same new top,
                // which evens out the columns below a wide card.
                int maxAccumulate2 = top + view.getMeasuredHeight() + cellGap;
                for (int k2 = columnIndex; k2 < columnIndex + currentSpan; k2++) {
                    accumulates[k2] = maxAccumulate2;
                }
            }
        }
        // Stays 0 when no child is visible, and then no gap is subtracted.
        int totalContentHeight = maxInRange(accumulates, 0, this.columnCount);
        if (totalContentHeight > 0) {
            totalContentHeight -= this.cellGap;
        }
        // resolveSize lets an EXACTLY or AT_MOST parent spec limit the reported size.
        int minWidth = getPaddingLeft() + contentWidth + getPaddingRight();
        setMeasuredDimension(
                resolveSize(minWidth, widthMeasureSpec),
                resolveSize(totalContentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }
}
