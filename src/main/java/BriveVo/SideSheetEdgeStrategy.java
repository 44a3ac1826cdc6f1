/*
 * Supplies edge-specific geometry for a SideSheetBehavior. Side 0 uses left-side values such as
 * leftMargin and the coordinator's left, and any other side value uses the right-side ones. Each
 * override switches on side and reads the behavior's integer fields, the view's bounds or the
 * margin params. getPriority and getLayoutMode give the two ends of the range that getScale and
 * isViewAttached work on.
 */
package BriveVo;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetEdgeStrategy extends AppUtils4 {
    public final int side;
    public final SideSheetBehavior behavior;

    public SideSheetEdgeStrategy(SideSheetBehavior behavior, int i) {
        super();
        this.side = i;
        this.behavior = behavior;
    }

    @Override
    public final int getPriority() {
        int i = this.side;
        SideSheetBehavior sideSheetBehavior = this.behavior;
        switch (i) {
            case 0:
                return Math.max(0, sideSheetBehavior.IIII + sideSheetBehavior.IIIl);
            default:
                return Math.max(0, (sideSheetBehavior.lll - sideSheetBehavior.llI) - sideSheetBehavior.IIIl);
        }
    }

    @Override
    public final int getMinCount() {
        int i = this.side;
        switch (i) {
            case 0:
                return 1;
            default:
                return 0;
        }
    }

    @Override
    public final boolean isThresholdReached(float f) {
        // Side 0 accepts only positive values and other sides only negative ones, so 0 is never
        // accepted.
        int i = this.side;
        switch (i) {
            case 0:
                boolean positive = f > 0.0f;
                return positive;
            default:
                boolean negative = f < 0.0f;
                return negative;
        }
    }

    @Override
    public final float getScale(int offset) {
        int mode = this.side;
        switch (mode) {
            case 0:
                float layoutMode = getLayoutMode();
                return (offset - layoutMode) / (getPriority() - layoutMode);
            default:
                float firstSidebarWidth = this.behavior.lll;
                float scale = (firstSidebarWidth - offset) / (firstSidebarWidth - getPriority());
                return scale;
        }
    }

    @Override
    public final int getRowCount() {
        int i = this.side;
        switch (i) {
            case 0:
                int secondSidebarWidth = -this.behavior.llI;
                return secondSidebarWidth;
            default:
                int columnCount = getPriority();
                return columnCount;
        }
    }

    @Override
    public final int getSpanCount() {
        int i = this.side;
        SideSheetBehavior sideSheetBehavior = this.behavior;
        switch (i) {
            case 0:
                return sideSheetBehavior.IIIl;
            default:
                return sideSheetBehavior.lll;
        }
    }

    @Override
    public final int getLayoutMode() {
        int i = this.side;
        SideSheetBehavior sideSheetBehavior = this.behavior;
        switch (i) {
            case 0:
                return -sideSheetBehavior.llI - sideSheetBehavior.IIIl;
            default:
                return sideSheetBehavior.lll;
        }
    }

    @Override
    public final boolean isViewAttached(View view) {
        int i = this.side;
        switch (i) {
            case 0:
                // Tests the view's edge against the range midpoint under integer division. Side 0
                // compares its right edge with half of getPriority minus getLayoutMode; other
                // sides compare the left edge with half of getPriority plus lll, which is 920 for
                // 760 and 1080.
                return view.getRight() < (getPriority() - getLayoutMode()) / 2;
            default:
                return view.getLeft() > (getPriority() + this.behavior.lll) / 2;
        }
    }

    @Override
    public final int getLayoutOffset(CoordinatorLayout coordinatorLayout) {
        int i = this.side;
        switch (i) {
            case 0:
                int maxScrollX = coordinatorLayout.getLeft();
                return maxScrollX;
            default:
                int currentScrollX = coordinatorLayout.getRight();
                return currentScrollX;
        }
    }

    @Override
    public final int getViewOffset(View view) {
        int i = this.side;
        SideSheetBehavior sideSheetBehavior = this.behavior;
        switch (i) {
            case 0:
                // The edge is moved by IIIl: added to the right edge on side 0 and subtracted from
                // the left edge otherwise.
                return view.getRight() + sideSheetBehavior.IIIl;
            default:
                return view.getLeft() - sideSheetBehavior.IIIl;
        }
    }

    @Override
    public final boolean containsPoint(float x, float y) {
        int i = this.side;
        switch (i) {
            case 0:
                // The x component must outweigh y and exceed 500 in magnitude, so (-600, 200)
                // passes and (600, 700) does not.
                return Math.abs(x) > Math.abs(y) && Math.abs(x) > 500;
            default:
                return Math.abs(x) > Math.abs(y) && Math.abs(x) > 500;
        }
    }

    @Override
    public final int getStartMargin(ViewGroup.MarginLayoutParams marginLayoutParams) {
        int i = this.side;
        switch (i) {
            case 0:
                return marginLayoutParams.leftMargin;
            default:
                return marginLayoutParams.rightMargin;
        }
    }

    @Override
    public final int getEndMargin(ViewGroup.MarginLayoutParams marginLayoutParams) {
        int i = this.side;
        switch (i) {
            case 0:
                return marginLayoutParams.leftMargin;
            default:
                return marginLayoutParams.rightMargin;
        }
    }

    @Override
    public final void applyMargins(ViewGroup.MarginLayoutParams marginLayoutParams, int offset, int margin) {
        int mode = this.side;
        SideSheetBehavior sideSheetBehavior = this.behavior;
        switch (mode) {
            case 0:
                // Only offsets up to lll change anything. Side 0 copies margin into leftMargin;
                // other sides set rightMargin to lll minus offset, so lll 1080 and offset 900 give
                // 180.
                if (offset <= sideSheetBehavior.lll) {
                    marginLayoutParams.leftMargin = margin;
                    return;
                }
                return;
            default:
                int edge = sideSheetBehavior.lll;
                if (offset <= edge) {
                    marginLayoutParams.rightMargin = edge - offset;
                    return;
                }
                return;
        }
    }

    @Override
    public final void applyMargin(ViewGroup.MarginLayoutParams marginLayoutParams, int margin) {
        int mode = this.side;
        switch (mode) {
            case 0:
                marginLayoutParams.leftMargin = margin;
                return;
            default:
                marginLayoutParams.rightMargin = margin;
                return;
        }
    }

    @Override
    public final boolean isDraggable(View view, float f) {
        int i = this.side;
        SideSheetBehavior sideSheetBehavior = this.behavior;
        switch (i) {
            case 0:
                float left = view.getLeft();
                // Projects the edge by lIl times f and returns true when the result is more than
                // 0.5 away from zero; side 0 uses the left edge and other sides the right.
                boolean draggable = Math.abs(left + (sideSheetBehavior.lIl * f)) > 0.5f;
                return draggable;
            default:
                float right = view.getRight();
                boolean draggableRight = Math.abs(right + (sideSheetBehavior.lIl * f)) > 0.5f;
                return draggableRight;
        }
    }
}
