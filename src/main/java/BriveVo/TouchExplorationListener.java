/*
 * Listens for accessibility touch-exploration changes and brings a scroll-hidden view back. Kind 0
 * works with HideBottomViewOnScrollBehavior, and any other kind works with
 * HideViewOnScrollBehavior. The behavior and the view are fixed at construction, and kind picks
 * the cast applied to behavior, so a mismatched pair fails with a ClassCastException when the
 * state changes.
 */
package BriveVo;

import android.view.View;
import android.view.accessibility.AccessibilityManager;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final CoordinatorLayout.Behavior behavior;
    public final View view;
    public final int kind;

    public TouchExplorationListener(CoordinatorLayout.Behavior behavior, View view, int kind) {
        this.kind = kind;
        this.behavior = behavior;
        this.view = view;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean z) {
        int i = this.kind;
        View view = this.view;
        CoordinatorLayout.Behavior behavior = this.behavior;
        switch (i) {
            case 0:
                HideBottomViewOnScrollBehavior hideBottomViewOnScrollBehavior = (HideBottomViewOnScrollBehavior) behavior;
                int bottomConstant = HideBottomViewOnScrollBehavior.STATE_SCROLLED_DOWN;
                // Acts only when exploration turns on while the view is scrolled down. Turning
                // exploration off, or a view that is already shown, leaves the view alone.
                if (z && hideBottomViewOnScrollBehavior.isScrolledDown()) {
                    hideBottomViewOnScrollBehavior.slideUp(view);
                    return;
                }
                return;
            default:
                HideViewOnScrollBehavior hideViewOnScrollBehavior = (HideViewOnScrollBehavior) behavior;
                int viewConstant = HideViewOnScrollBehavior.STATE_SCROLLED_OUT;
                // Same rule for the other behavior: the view slides in only when exploration is on
                // and the view is scrolled out.
                if (z && hideViewOnScrollBehavior.isScrolledOut()) {
                    hideViewOnScrollBehavior.slideIn(view);
                    return;
                }
                return;
        }
    }
}
