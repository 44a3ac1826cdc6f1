/*
 * Finishes a scroll thumb controller's show/hide animation: a cancel is remembered, so the end
 * callback that follows it only clears the flag.
 */
package BriveVo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ShadowAnimationListener extends AnimatorListenerAdapter {
    public final ScrollThumbController scroller;
    public boolean canceled;

    public ShadowAnimationListener(ScrollThumbController scroller) {
        this.canceled = false;
        this.scroller = scroller;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        this.canceled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        boolean wasCanceled = this.canceled;
        ScrollThumbController controller = this.scroller;
        if (wasCanceled) {
            this.canceled = false;
            return;
        }
        // A final animated value of 0 puts the controller in state 0; any other value sets state 2
        // and redraws the RecyclerView.
        if (((Float) controller.showHideAnimator.getAnimatedValue()).floatValue() == 0.0f) {
            controller.animationState = 0;
            controller.setState(0);
            return;
        }
        controller.animationState = 2;
        controller.recyclerView.invalidate();
    }
}
