/*
 * Base set of callback hooks for a child view inside a CoordinatorLayout, where every hook does
 * the minimum. Every boolean hook returns false. Every void hook does nothing, except
 * onNestedScrollConsumed, which adds to the consumed totals. Saved state is the empty base state.
 * A subclass overrides only the hooks it needs.
 */
package BriveVo;

import android.graphics.Rect;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class CoordinatorBehavior {
    public boolean isDependent(View view, View view2) {
        return false;
    }

    public boolean isScrollable(View view) {
        return false;
    }

    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View view, View view2, int i, int i2, int[] iArr, int i3) {
    }

    public void onAttachedToLayoutParams(CoordinatorLayout.LayoutParams layoutParams) {
    }

    /**
     * Adds i2 and i3 to the running totals already in iArr rather than overwriting them, so
     * consumption recorded earlier is kept. For example, iArr {3, 0} with i2 5 and i3 2 becomes
     * {8, 2}. iArr must have at least two slots.
     */
    public void onNestedScrollConsumed(CoordinatorLayout coordinatorLayout, View view, int i, int i2, int i3, int[] iArr) {
        iArr[0] = iArr[0] + i2;
        iArr[1] = iArr[1] + i3;
    }

    public boolean onRequestChildRectangleOnScreen(CoordinatorLayout coordinatorLayout, View view, Rect rect, boolean z) {
        return false;
    }

    public boolean layoutDependsOn(CoordinatorLayout coordinatorLayout, View view, View view2) {
        return false;
    }

    public void onRestoreInstanceState(View view, Parcelable parcelable) {
    }

    /**
     * Returns the shared empty state from View.BaseSavedState, so nothing view-specific is saved
     * unless a subclass overrides this. onRestoreInstanceState likewise ignores what it receives.
     */
    public Parcelable onSaveInstanceState(View view) {
        return View.BaseSavedState.EMPTY_STATE;
    }

    public void onChildLayoutReset(CoordinatorLayout coordinatorLayout, View view) {
    }

    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View view, View view2, int i, int i2) {
        return false;
    }

    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, View view, View view2, int i) {
    }

    public void onDetachedFromLayoutParams() {
    }

    public boolean onTouchEvent(CoordinatorLayout coordinatorLayout, View view, MotionEvent motionEvent) {
        return false;
    }

    public boolean onInterceptTouchEvent(CoordinatorLayout coordinatorLayout, View view, MotionEvent motionEvent) {
        return false;
    }

    public boolean isScrollingEnabled(View view) {
        return false;
    }

    public boolean onLayoutChild(CoordinatorLayout coordinatorLayout, View view, int i) {
        return false;
    }

    public boolean onMeasureChild(CoordinatorLayout coordinatorLayout, View view, int i, int i2, int i3) {
        return false;
    }
}
