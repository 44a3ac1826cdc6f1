/*
 * Holds the state of a window-insets animation: type mask, interpolator, duration and the raw
 * progress fraction set through setFraction.
 */
package BriveVo;

import android.view.animation.Interpolator;

public abstract class InsetsAnimationBase {
    public final long durationMillis;
    public float fraction;
    public final Interpolator interpolator;
    public final int typeMask;

    public InsetsAnimationBase(int i, Interpolator interpolator, long j) {
        this.typeMask = i;
        this.interpolator = interpolator;
        this.durationMillis = j;
    }

    public long getDurationMillis() {
        return this.durationMillis;
    }

    /**
     * Without an interpolator the raw fraction is returned unchanged, so 0.3 stays 0.3.
     */
    public float getInterpolatedFraction() {
        float f = this.fraction;
        Interpolator interpolator = this.interpolator;
        return interpolator != null ? interpolator.getInterpolation(f) : f;
    }

    /**
     * Alpha stays 1 here; the platform subclass reports the wrapped animation's value.
     */
    public float getAlpha() {
        return 1.0f;
    }

    public int getTypeMask() {
        return this.typeMask;
    }

    public void setFraction(float f) {
        this.fraction = f;
    }
}
