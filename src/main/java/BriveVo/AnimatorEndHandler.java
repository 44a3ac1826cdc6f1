package BriveVo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Cleans up after an animation ends. kind 8: the target is the store's StoreRewardedCard, whose
 * glow foreground is removed once the glow has faded out.
 */
public final class AnimatorEndHandler extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public AnimatorEndHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.animation.AnimatorListenerAdapter
    public final void onAnimationEnd(Animator animator) {
        ((StoreRewardedCard) this.target).rewardedCardView.setForeground(null);
    }
}
