package BriveVo;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

/**
 * Applies each frame of a ValueAnimator to its target, by kind:
 * 3: the target is an EarthquakeListAdapter; the float value becomes its shared pulseAlpha and is
 *    applied to every live card it holds, so the cards blink together;
 * 5: the target is a Drawable whose alpha (0..255) follows the int value (the store's
 *    rewarded-card glow).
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
        if (this.kind == 3) {
            EarthquakeListAdapter adapter = (EarthquakeListAdapter) this.target;
            adapter.pulseAlpha = (Float) animation.getAnimatedValue();
            for (EarthquakeLiveViewHolder vh : adapter.activeHolders) {
                vh.applyAlpha(adapter.pulseAlpha);
            }
            return;
        }
        Drawable drawable = (Drawable) this.target;
        drawable.setAlpha((Integer) animation.getAnimatedValue());
        // The drawable is a view's foreground; invalidating it redraws that view.
        drawable.invalidateSelf();
    }
}
