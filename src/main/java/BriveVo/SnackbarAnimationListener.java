/*
 * Forwards the end of the animation to the controller in every mode; mode 0 also fades in the
 * content layout's child views when the animation begins.
 */
package BriveVo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.SnackbarContentLayout;

public final class SnackbarAnimationListener extends AnimatorListenerAdapter {

    public final int mode;
    public final SnackbarController owner;

    public SnackbarAnimationListener(SnackbarController controller, int i) {
        this.mode = i;
        this.owner = controller;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                this.owner.onAnimationFinished();
                return;
            default:
                this.owner.onAnimationFinished();
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0:
                SnackbarController animationHelper = this.owner;
                SnackbarContentLayout child = animationHelper.contentLayout;
                int fade = animationHelper.animationDuration;
                // The fade of fadeDuration starts after animationDuration - fadeDuration, so both
                // end together; e.g. 250 and 180 give a 70 ms delay.
                int fade2 = animationHelper.fadeDuration;
                child.Illl.setAlpha(0.0f);
                child.Illl.animate().alpha(1.0f).setDuration((long) fade2).setInterpolator(child.lIlI).setStartDelay((long) (fade - fade2)).start();
                // 0 is View.VISIBLE: the second child is faded in only when it is shown.
                if (child.lIII.getVisibility() == 0) {
                    child.lIII.setAlpha(0.0f);
                    child.lIII.animate().alpha(1.0f).setDuration((long) fade2).setInterpolator(child.lIlI).setStartDelay((long) (fade - fade2)).start();
                    return;
                }
                return;
            default:
                // Other modes do nothing at start, since the adapter's method is empty.
                super.onAnimationStart(animator);
                return;
        }
    }
}
