package BriveVo;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

/**
 * Applies each frame of an int ValueAnimator to its target. kind 5: the target is a Drawable whose
 * alpha (0..255) follows the animated value (the store's rewarded-card glow).
 */
public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AnimatorUpdateHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animation) {
        Drawable drawable = (Drawable) this.target;
        drawable.setAlpha((Integer) animation.getAnimatedValue());
        // The drawable is a view's foreground; invalidating it redraws that view.
        drawable.invalidateSelf();
    }
}
