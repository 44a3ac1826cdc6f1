package BriveVo;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.utils.Utils;

/**
 * Draws the compact wind cell of the hourly chart: a 64dp-high compass ring with an arrow in the
 * direction the wind blows to and the speed (m/s) in its middle.
 */
public final class WindCompassDrawer {

    /**
     * Wind-from bearings in degrees for the direction codes of Town3HourItem.getWindDirValue:
     * 1 E, 2 W, 3 S, 4 N, 5 SE, 6 NE, 7 SW, 8 NW; code 0 (unknown) has no arrow.
     */
    public static final float[] FROM_BEARINGS = {Float.NaN, 90f, 270f, 180f, 0f, 135f, 45f, 225f, 315f};

    private WindCompassDrawer() {
    }

    /** speed -1 means no speed: "-" is shown and no arrow is drawn. */
    public static void drawWindCompass(float centerX, float topY, int dirCode, int speed, int color,
            Canvas canvas, Paint textPaint) {
        float height = Utils.convertDpToPixel(64f);
        float radius = height * 0.36f;
        float centerY = topY + height * 0.5f;
        Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(Utils.convertDpToPixel(1f));
        ring.setColor(color);
        ring.setAlpha(120);
        canvas.drawCircle(centerX, centerY, radius, ring);

        float bearing = dirCode >= 0 && dirCode < FROM_BEARINGS.length ? FROM_BEARINGS[dirCode] : Float.NaN;
        if (speed >= 0 && !Float.isNaN(bearing)) {
            // The wind blows from the bearing, so the arrow points the opposite way.
            double to = Math.toRadians(bearing + 180f);
            float dx = (float) Math.sin(to);
            float dy = (float) -Math.cos(to);
            float tipX = centerX + dx * radius;
            float tipY = centerY + dy * radius;
            float headLength = radius * 0.45f;
            float headHalfWidth = radius * 0.28f;
            float baseX = tipX - dx * headLength;
            float baseY = tipY - dy * headLength;
            Path head = new Path();
            head.moveTo(tipX, tipY);
            head.lineTo(baseX - dy * headHalfWidth, baseY + dx * headHalfWidth);
            head.lineTo(baseX + dy * headHalfWidth, baseY - dx * headHalfWidth);
            head.close();
            Paint arrow = new Paint(Paint.ANTI_ALIAS_FLAG);
            arrow.setStyle(Paint.Style.FILL);
            arrow.setColor(color);
            canvas.drawPath(head, arrow);
        }
        TextDrawer.drawCentered(canvas, speed >= 0 ? String.valueOf(speed) : "-", centerX, centerY, textPaint);
    }
}
