package BriveVo;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;

/**
 * Kind picks how behavior is cast. 0 means HideBottomViewOnScrollBehavior and anything else means
 * HideViewOnScrollBehavior. A kind that does not match the behavior throws ClassCastException.
 */
public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final ViewBehavior behavior;
    public final View view;
    public final int kind;

    public TouchExplorationListener(ViewBehavior behavior, View view, int kind) {
        this.kind = kind;
        this.behavior = behavior;
        this.view = view;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean z) {
        int i = this.kind;
        View view = this.view;
        ViewBehavior behavior = this.behavior;
        switch (i) {
            case 0:
                HideBottomViewOnScrollBehavior hideBottomViewOnScrollBehavior = (HideBottomViewOnScrollBehavior) behavior;
                int bottomConstant = HideBottomViewOnScrollBehavior.IIII;
                // Acts only when touch exploration turns on and lII is 1. Turning it off, or any
                // other lII, leaves the view untouched.
                if (z && hideBottomViewOnScrollBehavior.lII == 1) {
                    hideBottomViewOnScrollBehavior.lIIl(view);
                    return;
                }
                return;
            default:
                HideViewOnScrollBehavior hideViewOnScrollBehavior = (HideViewOnScrollBehavior) behavior;
                int viewConstant = HideViewOnScrollBehavior.IIII;
                // Same rule as kind 0, but calls lIlI instead of lIIl.
                if (z && hideViewOnScrollBehavior.lII == 1) {
                    hideViewOnScrollBehavior.lIlI(view);
                    return;
                }
                return;
        }
    }
}
