/*
 * Listens to one item animation and, when it ends, detaches itself, tells the owning
 * ItemFadeAnimator the item is finished, drops the item from one of its pending collections and
 * asks it to check whether everything is done. The constructor chosen sets the mode: the one
 * taking the ViewPropertyAnimator before the View gives mode 0, tied to removeAnimations; the
 * other gives mode 1, tied to addAnimations.
 */
package BriveVo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class FadeAnimationListener extends AnimatorListenerAdapter {
    public final int mode;

    public final ItemFadeAnimator transition;
    public final ItemHolder item;
    public final View view;
    public final ViewPropertyAnimator animator;

    public FadeAnimationListener(ItemFadeAnimator owner, ItemHolder holder, ViewPropertyAnimator v, View view) {
        super();
        this.mode = 0;
        this.transition = owner;
        this.item = holder;
        this.animator = v;
        this.view = view;
    }

    public FadeAnimationListener(ItemFadeAnimator owner, ItemHolder holder, View view, ViewPropertyAnimator v) {
        super();
        this.mode = 1;
        this.transition = owner;
        this.item = holder;
        this.view = view;
        this.animator = v;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (this.mode) {
            case 1:
                this.view.setAlpha(1.0f);
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                // Clearing the listener first keeps this callback from firing again for later
                // animations on the same view; mode 0 also resets alpha to 1 before reporting the
                // item finished.
                this.animator.setListener(null);
                this.view.setAlpha(1.0f);
                this.transition.dispatchAnimationFinished(this.item);
                this.transition.removeAnimations.remove(this.item);
                // Removal comes before dispatchFinishedWhenDone so the owner no longer counts this
                // item as pending.
                this.transition.dispatchFinishedWhenDone();
                return;
            default:
                this.animator.setListener(null);
                this.transition.dispatchAnimationFinished(this.item);
                this.transition.addAnimations.remove(this.item);
                this.transition.dispatchFinishedWhenDone();
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0:
                // getClass fails only if transition is null; nothing else happens at start.
                this.transition.getClass();
                return;
            default:
                this.transition.getClass();
                return;
        }
    }
}
