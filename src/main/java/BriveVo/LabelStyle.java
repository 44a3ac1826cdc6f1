package BriveVo;

/**
 * Look of a dumbbell end's value label: text size and colour, its distance below the dot
 * (negative is above) and its formatter (null keeps the data set's).
 */
public final class LabelStyle {
    public final float textSize;
    public final int color;
    public final float offset;
    public final DumbbellValueFormatter formatter;

    public LabelStyle(float textSize, int color, float offset, DumbbellValueFormatter formatter) {
        this.textSize = textSize;
        this.color = color;
        this.offset = offset;
        this.formatter = formatter;
    }
}
