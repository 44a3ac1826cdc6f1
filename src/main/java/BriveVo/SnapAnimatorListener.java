package BriveVo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * End of the EEW sheet's snap animation: the sheet settles in the target state. A cancelled
 * animation (a new drag took over) settles nothing; end() on a new touch does settle.
 */
public final class SnapAnimatorListener extends AnimatorListenerAdapter {
    public final SheetController controller;
    public final int target;
    public boolean cancelled;

    public SnapAnimatorListener(SheetController controller, int target) {
        this.controller = controller;
        this.target = target;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (controller.offsetAnimator == animation) {
            controller.offsetAnimator = null;
        }
        if (!cancelled) {
            controller.settle(target);
        }
    }
}
