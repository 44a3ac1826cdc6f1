/*
 * Adapts a platform WindowInsetsAnimation to InsetsAnimationBase for API 30 and later by
 * forwarding every getter and setFraction to the wrapped animation.
 */
package BriveVo;

import android.view.WindowInsetsAnimation;

public final class PlatformInsetsAnimation extends InsetsAnimationBase {
    public final WindowInsetsAnimation animation;

    public PlatformInsetsAnimation(WindowInsetsAnimation windowInsetsAnimation) {
        // The base fields are set to 0, null and 0L and go unused, because each accessor here is
        // overridden to read the wrapped animation.
        super(0, null, 0L);
        this.animation = windowInsetsAnimation;
    }

    @Override // BriveVo.InsetsAnimationBase
    public final long getDurationMillis() {
        return this.animation.getDurationMillis();
    }

    @Override // BriveVo.InsetsAnimationBase
    public final float getInterpolatedFraction() {
        return this.animation.getInterpolatedFraction();
    }

    @Override // BriveVo.InsetsAnimationBase
    public final float getAlpha() {
        return this.animation.getAlpha();
    }

    @Override // BriveVo.InsetsAnimationBase
    public final int getTypeMask() {
        return this.animation.getTypeMask();
    }

    @Override // BriveVo.InsetsAnimationBase
    public final void setFraction(float f) {
        this.animation.setFraction(f);
    }
}
