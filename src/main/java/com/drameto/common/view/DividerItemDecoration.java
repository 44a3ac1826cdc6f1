/*
 * RecyclerView decoration that puts the theme's android:listDivider drawable below each visible
 * child. getItemOffsets reserves the divider's intrinsic height under every item. onDraw then
 * paints the divider into that gap, across the parent's width minus its padding.
 */
package com.drameto.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Theme attribute read once in the constructor.
     */
    private static final int[] attrs = new int[]{android.R.attr.listDivider};//获取android系统分割线的id drawable

    private Drawable divider;//分割线drawable

    public DividerItemDecoration(Context context) {

        // Resolved against the given context's theme, so the divider follows that theme.
        TypedArray a = context.obtainStyledAttributes(attrs);

        divider = a.getDrawable(0);

        a.recycle();

    }


    @Override

    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

        drawVertical(c, parent);
    }

    //注解 6：这边是从父窗口的左边到右边
    public void drawVertical(Canvas c, RecyclerView parent) {

        final int left = parent.getPaddingLeft();

        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {

            final View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The divider starts just below the child's bottom margin and fills the space
            // getItemOffsets reserved. For example, a child bottom of 200 with margin 8 and
            // intrinsic height 2 gives a span from 208 to 210.
            final int top = child.getBottom() + params.bottomMargin;

            final int bottom = top + divider.getIntrinsicHeight();
//注解9： 子件的左、上、右、下    
            divider.setBounds(left, top, right, bottom);
//注解10：Draw
            divider.draw(c);
        }
    }

    @Override

    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // Only a bottom inset is added. Its size must match the height drawVertical paints, or the
        // divider overlaps items or leaves gaps.
        outRect.set(0, 0, 0, divider.getIntrinsicHeight());

    }

}
