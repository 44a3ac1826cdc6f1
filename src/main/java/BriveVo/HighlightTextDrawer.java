package BriveVo;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.utils.Utils;

/**
 * Draws the rounded highlight pill behind a chart label (the current hour or period): the text,
 * centred on x with its baseline at baselineY and measured in textPaint, gets 6 dp of padding
 * across and 2 dp up and down, filled with fillPaint. The text itself is drawn afterwards.
 */
public final class HighlightTextDrawer {
    public static void draw(Canvas canvas, String text, float x, float baselineY, Paint textPaint, Paint fillPaint) {
        if (text == null) {
            return;
        }
        float halfWidth = textPaint.measureText(text) / 2.0f;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float padX = Utils.convertDpToPixel(6.0f);
        float padY = Utils.convertDpToPixel(2.0f);
        RectF pill = new RectF(x - halfWidth - padX, baselineY + metrics.ascent - padY,
                x + halfWidth + padX, baselineY + metrics.descent + padY);
        float radius = pill.height() / 2.0f;
        canvas.drawRoundRect(pill, radius, radius, fillPaint);
    }
}
