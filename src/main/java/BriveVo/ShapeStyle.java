package BriveVo;

/**
 * Shape settings of a BubbleTheme: whether labels, the connecting line and values are drawn, the
 * shadow radius in pixels, the bar's start and end colors and the circle size (0..255).
 */
public final class ShapeStyle {
    public boolean drawLabels = false;
    public boolean drawLine = false;
    public float shadowRadius = 0.0f;
    public boolean drawValues = false;
    public int startColor = 0;
    public int endColor = 0;
    public int circleSize = 0;
}
