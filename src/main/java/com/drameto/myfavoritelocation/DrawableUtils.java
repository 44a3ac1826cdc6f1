/*
 * Resets a drawable to the empty state set, which clears any pressed, focused or similar state it
 * shows; a null drawable is ignored.
 */
package com.drameto.myfavoritelocation;

import android.graphics.drawable.Drawable;

public class DrawableUtils {
    /**
     * Shared zero-length array, so each call reuses it instead of allocating a new one.
     */
    private static final int[] EMPTY_STATE_SET = new int[0];

    public static void clearState(Drawable drawable) {
        if (drawable != null) {
            drawable.setState(EMPTY_STATE_SET);
        }
    }
}
