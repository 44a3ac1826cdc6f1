package BriveVo;

import android.graphics.Typeface;

/**
 * A text view's pending font state: while pending is set, the font callback stores the loaded
 * typeface here and applies it with fontStyle.
 */
public final class TextStyleHolder {
    public boolean pending;
    public Typeface typeface;
    public int fontStyle;
}
