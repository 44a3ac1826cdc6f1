/*
 * Makes a cancelled animator jump straight to its end state by calling end on cancel.
 */
package BriveVo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class CancelEndListener extends AnimatorListenerAdapter {
    @Override
    public final void onAnimationCancel(Animator animator) {
        animator.end();
    }
}
