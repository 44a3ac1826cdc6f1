package BriveVo;

/**
 * Look of the bar joining a dumbbell's ends: shown or not, a gradient from topColor to
 * bottomColor or topColor alone, width, alpha (0..255) and corner radius, in pixels.
 */
public final class BarStyle {
    public final boolean enabled;
    public final boolean gradientEnabled;
    public final float width;
    public final int alpha;
    public final float cornerRadius;
    public final int topColor;
    public final int bottomColor;

    public BarStyle(boolean enabled, boolean gradientEnabled, float width, int alpha, float cornerRadius, int topColor, int bottomColor) {
        this.enabled = enabled;
        this.gradientEnabled = gradientEnabled;
        this.width = width;
        this.alpha = alpha;
        this.cornerRadius = cornerRadius;
        this.topColor = topColor;
        this.bottomColor = bottomColor;
    }
}
