package BriveVo;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Draws chart text horizontally centred on x, either on a given baseline or vertically centred
 * on a given y. Null text draws nothing.
 */
public final class TextDrawer {
    public static void draw(Canvas canvas, String text, float x, float baselineY, Paint paint) {
        if (text == null) {
            return;
        }
        // The paint's own alignment is restored afterwards, since the paints are shared.
        Paint.Align align = paint.getTextAlign();
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, x, baselineY, paint);
        paint.setTextAlign(align);
    }

    public static void drawCentered(Canvas canvas, String text, float x, float centerY, Paint paint) {
        if (text == null) {
            return;
        }
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // The baseline that puts the middle of ascent..descent on centerY.
        draw(canvas, text, x, centerY - (metrics.ascent + metrics.descent) / 2.0f, paint);
    }
}
