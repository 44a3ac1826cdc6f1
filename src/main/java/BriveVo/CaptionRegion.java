package BriveVo;

/**
 * A timed-text region: where and how large its cues are drawn (fractions of the viewport), its
 * text size and its vertical writing type. Unset values keep the cue defaults.
 */
public final class CaptionRegion {
    public float line = -3.4028235E38F;
    public int lineType = Integer.MIN_VALUE;
    public int lineAnchor = Integer.MIN_VALUE;
    public float position = -3.4028235E38F;
    public float width = -3.4028235E38F;
    public float height = -3.4028235E38F;
    public float textSize = -3.4028235E38F;
    public int textSizeType = Integer.MIN_VALUE;
    public int verticalType = Integer.MIN_VALUE;
}
