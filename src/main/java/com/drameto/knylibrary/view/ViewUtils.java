package com.drameto.knylibrary.view;

import android.view.View;

/**
 * View helpers of the old list adapters.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Whether the point (x, y), in the parent's coordinates, lies on the view as drawn (its bounds
     * moved by its translation).
     */
    public static boolean hitTest(View v, int x, int y) {
        final int tx = (int) (v.getTranslationX() + 0.5f);
        final int ty = (int) (v.getTranslationY() + 0.5f);
        final int left = v.getLeft() + tx;
        final int right = v.getRight() + tx;
        final int top = v.getTop() + ty;
        final int bottom = v.getBottom() + ty;
        return (x >= left) && (x <= right) && (y >= top) && (y <= bottom);
    }
}
