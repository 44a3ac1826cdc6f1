package BriveVo;

import android.graphics.Paint;
import android.graphics.Rect;

/**
 * The measured box of a sample text ("測", "00:00", "-00°" ...) in a paint, used to lay out one
 * chart row: its height and the offset from the row top to the text baseline.
 */
public final class TextLabel {
    public final float offsetY;
    public final float height;

    public TextLabel(Paint paint, String sample) {
        Rect bounds = new Rect();
        paint.getTextBounds(sample, 0, sample.length(), bounds);
        // bounds.top is negative: the distance from the baseline up to the top of the glyphs.
        this.offsetY = -bounds.top;
        this.height = bounds.height();
    }

    public final float getHeight() {
        return this.height;
    }
}
