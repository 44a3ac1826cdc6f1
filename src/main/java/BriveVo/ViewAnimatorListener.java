/*
 * One animator listener shared by several uses, chosen by kind. Kinds 0 and 1 finish the hide
 * animation of a scroll behavior, kind 2 tracks running animators for an AnimatedTransition and an
 * AnimatorRegistry, kind 3 forwards start, end and cancel to AnimationCallbacks, and any other
 * kind completes a view animation state. first and second hold the objects each kind casts to, so
 * a mismatched kind and argument pair fails with a ClassCastException.
 */
package BriveVo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;

public final class ViewAnimatorListener extends AnimatorListenerAdapter {
    public final Object first;
    public final Object second;
    public final int kind;

    public ViewAnimatorListener(Object first, int kind, Object second) {
        super();
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 3:
                ((AnimationCallbacks) this.first).onCancel();
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int i = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                View view = (View) second;
                HideBottomViewOnScrollBehavior hideBottomViewOnScrollBehavior = (HideBottomViewOnScrollBehavior) first;
                // Clears lIl when the animation ends, then hides the view as INVISIBLE (4) only if
                // lII is 1 and the view is still VISIBLE (0).
                hideBottomViewOnScrollBehavior.lIl = null;
                if (hideBottomViewOnScrollBehavior.lII == 1 && view.getVisibility() == 0) {
                    view.setVisibility(4);
                    return;
                }
                return;
            case 1:
                View hiddenView = (View) second;
                HideViewOnScrollBehavior hideViewOnScrollBehavior = (HideViewOnScrollBehavior) first;
                hideViewOnScrollBehavior.lIl = null;
                if (hideViewOnScrollBehavior.lII == 1 && hiddenView.getVisibility() == 0) {
                    hiddenView.setVisibility(4);
                    return;
                }
                return;
            case 2:
                ((AnimatorRegistry) second).remove(animator);
                ((AnimatedTransition) first).runningAnimators.remove(animator);
                return;
            case 3:
                ((AnimationCallbacks) first).onEnd();
                return;
            default:
                ViewAnimationState state = (ViewAnimationState) first;
                // Marks the animation as fully progressed before handing the view and the state to
                // ViewAnimations.complete.
                state.animation.setFraction(1.0f);
                ViewAnimations.complete((View) second, state);
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 2:
                ((AnimatedTransition) this.first).runningAnimators.add(animator);
                return;
            case 3:
                ((AnimationCallbacks) this.first).onStart();
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
