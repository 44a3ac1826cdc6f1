package BriveVo;

import android.text.SpannableStringBuilder;

/**
 * Builds one text cue: the text collected for a region and the placement copied from it. Values
 * left unset keep the cue defaults.
 */
public final class CueBuilder {
    public CharSequence text = new SpannableStringBuilder();
    public float line = -3.4028235E38F;
    public int lineType = Integer.MIN_VALUE;
    public int lineAnchor = Integer.MIN_VALUE;
    public float position = -3.4028235E38F;
    public float size = -3.4028235E38F;
    public float textSize = -3.4028235E38F;
    public int textSizeType = Integer.MIN_VALUE;
    public int verticalType = Integer.MIN_VALUE;

    public CaptionCue build() {
        // Same argument order as the bitmap cues built next to it; no bitmap, so its height is unset.
        return new CaptionCue(text, null, null, null, line, lineType, lineAnchor, position, Integer.MIN_VALUE,
                textSizeType, textSize, size, -3.4028235E38F, verticalType, 0.0F, 0);
    }
}
