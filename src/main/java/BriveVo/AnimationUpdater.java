package BriveVo;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Shared ValueAnimator.AnimatorUpdateListener; {@code type} selects how each frame is applied
 * to the captured host object:
 *   0 = BottomSheetBehavior  → updates the background interpolation
 *   1 = FadingLogo           → fades drawables in (0→255 alpha)
 *   2 = IndicatorAnimation   → stores the animated fraction
 *   3 = TabLayout            → animates horizontal scroll
 *   any other = TextInputLayout → updates the expansion fraction
 */
public final class AnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final Object target;

    public AnimationUpdater(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        switch (type) {
            case 0: // BottomSheetBehavior
                // Requires a Float-valued animator; an Integer value throws ClassCastException.
                float value = (float) animation.getAnimatedValue();
                SheetBackgroundDrawable shapeDrawable = ((BottomSheetBehavior<?>) target).lII;
                // The drawable may be absent, and then frames are skipped.
                if (shapeDrawable != null) {
                    shapeDrawable.setInterpolation(value);
                }
                break;

            case 1: // FadingLogo fade-in
                // Expects values in 0..1. For example, 0.5 gives 127, because the cast truncates
                // 127.5.
                int alpha = (int) (255.0f * (float) animation.getAnimatedValue());
                FadingLogo logo = (FadingLogo) target;
                logo.foreground.setAlpha(alpha);
                logo.background.setAlpha(alpha);
                // Invalidate so the host view redraws with the new alpha.
                logo.hostView.invalidate();
                break;

            case 2: // IndicatorAnimation
                ((IndicatorAnimation) target).animationFraction = (float)animation.getAnimatedFraction();
                break;

            case 3: { // TabLayout
                // Requires an Integer-valued animator; vertical scroll is pinned at 0.
                int scrollX = (Integer) animation.getAnimatedValue();
                ((TabLayout) target).scrollTo(scrollX, 0);
                break;
            }

            default: { // TextInputLayout
                // Requires a Float-valued animator.
                Float fraction = (Float) animation.getAnimatedValue();
                TextInputLayout layout = (TextInputLayout) target;
                layout.IllllI.setExpansionFraction(fraction);
                break;
            }
        }
    }
}
