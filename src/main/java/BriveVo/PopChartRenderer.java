package BriveVo;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.utils.Utils;

/**
 * Draws the probability-of-precipitation row of the town charts: one bar per column, as high as
 * the probability, with its percentage above, and the umbrella icon at the row's left edge. The
 * row is 96dp high from its top y, the space the charts reserve for it.
 */
public final class PopChartRenderer {

    /** Bar fill: the umbrella icon's blue at half opacity. */
    public static final int BAR_COLOR = 0x8042A5F5;

    /**
     * Chip colours of news sources and video channels, one picked per name by
     * Math.floorMod(name.hashCode(), 10), so a name keeps its colour.
     */
    public static final int[] colors = {
            0xFFE53935, 0xFFD81B60, 0xFF8E24AA, 0xFF3949AB, 0xFF1E88E5,
            0xFF00897B, 0xFF43A047, 0xFFF4511E, 0xFF6D4C41, 0xFF546E7A
    };

    /** The text colour of a name's chip: its chip colour in full; grey (0xFF9E9E9E) without a name. */
    public static int textColorFor(String name) {
        if (name == null || name.isEmpty()) {
            return 0xFF9E9E9E;
        }
        return colors[Math.floorMod(name.hashCode(), 10)];
    }

    private PopChartRenderer() {
    }

    /**
     * xs are the column centres in pixels, values the probabilities in percent (-1: none);
     * columns more than one step outside 0..chartWidth are skipped.
     */
    public static void drawPops(Canvas canvas, float[] xs, int[] values, float step, float topY,
            float textHeight, Paint textPaint, float chartWidth, Drawable icon, float iconSize) {
        float rowHeight = Utils.convertDpToPixel(96f);
        float gap = Utils.convertDpToPixel(2f);
        float bottom = topY + rowHeight;
        // The text sits above the highest bar, so the bars share what is left under it.
        float maxBarHeight = rowHeight - textHeight - gap * 2;
        float barWidth = Math.max(1f, step * 0.5f);
        Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setColor(BAR_COLOR);
        RectF bar = new RectF();
        float radius = Utils.convertDpToPixel(2f);
        int count = Math.min(xs.length, values.length);
        for (int i = 0; i < count; i++) {
            int value = values[i];
            float x = xs[i];
            if (value < 0 || x < -step || x > chartWidth + step) {
                continue;
            }
            float height = maxBarHeight * Math.min(100, value) / 100f;
            bar.set(x - barWidth * 0.5f, bottom - height, x + barWidth * 0.5f, bottom);
            canvas.drawRoundRect(bar, radius, radius, barPaint);
            TextDrawer.drawCentered(canvas, value + "%", x, bottom - height - gap - textHeight * 0.5f, textPaint);
        }
        if (icon != null) {
            int size = (int) iconSize;
            Utils.drawImage(canvas, icon, (int) (gap + iconSize * 0.5f), (int) (topY + iconSize * 0.5f), size, size);
        }
    }
}
