/*
 * Layout params for the drawer layout's children, carrying the per-drawer state that
 * DrawerDragCallback reads and writes: slide offset (0 hidden to 1 shown), openState whose bit 0
 * is the open flag, the peeking flag and gravity.
 */
package BriveVo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class DrawerLayoutParams extends ViewGroup.MarginLayoutParams {
    public float slideOffset;
    public int openState;
    public boolean peeking;
    public int gravity;

    public DrawerLayoutParams(int width, int height) {
        super(width, height);
    }

    public DrawerLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawerLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public DrawerLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }
}
