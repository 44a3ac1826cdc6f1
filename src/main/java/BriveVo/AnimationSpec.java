/*
 * Immutable bundle of an animation's duration in milliseconds, interpolator, easing, start point
 * and repeat count.
 */
package BriveVo;

public final class AnimationSpec {
    public final long durationMs;
    public final PageState easing;
    public final Interpolator2 interpolator;
    public final int repeatCount;
    public final double startX;
    public final double startY;

    /**
     * Arguments come in a different order than the fields: duration, interpolator, easing, startX,
     * startY, then repeatCount.
     */
    public AnimationSpec(long j, Interpolator2 interpolator2, PageState occurrence, double d, double d2, int i) {
        this.durationMs = j;
        this.interpolator = interpolator2;
        this.easing = occurrence;
        this.startX = d;
        this.startY = d2;
        this.repeatCount = i;
    }
}
