package BriveVo;

/**
 * Style of one end (low or high) of a dumbbell bar in a BubbleTheme: label offset and padding in
 * pixels, the highlight color and the color of a highlighted point.
 */
public final class LayerStyle {
    public float labelOffset = 0.0f;
    public int highlightColor = 0;
    public float labelPadding = 0.0f;
    public int pointHighlightColor = 0;
}
