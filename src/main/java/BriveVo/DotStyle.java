package BriveVo;

/**
 * Look of one end of a dumbbell: dot radius and colour, and the stroke (width and colour) around
 * it. Sizes are in pixels.
 */
public final class DotStyle {
    public final float radius;
    public final int color;
    public final float strokeWidth;
    public final int strokeColor;

    public DotStyle(float radius, int color, float strokeWidth, int strokeColor) {
        this.radius = radius;
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
    }
}
