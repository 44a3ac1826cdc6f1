/*
 * Renders a drop-shaped gauge onto an Android Canvas. A static table, built once from the drop
 * outline, maps a fill percentage to a water-surface height by enclosed area, so the level follows
 * volume rather than height. drawWaterDrop builds the outline in a 21 by 31 design box and scales
 * it into the target bounds with fitToBounds. It then clips to the outline, paints a pale
 * background and a wave-edged fill, strokes the outline, adds an arc and two rotated oval
 * highlights, and centres a rounded percentage label. The wave offset comes only from the caller's
 * wavePhase, so animating means calling again with a new phase.
 */
package BriveVo;

import com.github.mikephil.charting.utils.Utils;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Draws a vector water drop icon filled up to a percentage with a wavy surface
 * and a centered percentage label.
 */
public abstract class WaterDropIcon {

    /**
     * Normalized cumulative area of the drop, sliced bottom to top into 256 rows,
     * so a fill percentage can be mapped to a surface height by area.
     */
    public static final float[] cdfTable = new float[257];

    static {
        // Each of the 256 slices is sampled at its mid-height, stepping from the drop's bottom (y
        // 31.5) up toward the tip (y 0.5). Its area is the full width times the slice thickness
        // 31/256.
        float[] slice = new float[256];
        float total = 0f;
        for (int i = 0; i < 256; i++) {
            float y = 31.5f - ((i + 0.5f) / 256f) * 31f;
            float chord;
            // From the circle centre at y 21 downward, the outline is a circle of radius 10.5
            // about x 12, so the half-width is sqrt(10.5² − dy²); dy 6.3 gives 8.4.
            if (y >= 21f) {
                float dy = y - 21f;
                chord = dy >= 10.5f ? 0f : (float) Math.sqrt(10.5f * 10.5f - dy * dy);
            } else if (y <= 0.5f) {
                chord = 0f;
            } else {
                // Bisect for the curve parameter at this height on the upper side of the drop
                float a = 0f;
                float b = 1f;
                // Twenty-four halvings of [0,1] pin the curve parameter within about 6e-8, because
                // the y control values rise monotonically. The x curve then gives the right edge,
                // and subtracting the axis x of 12 leaves the half-width.
                for (int step = 0; step < 24; step++) {
                    float t = (a + b) * 0.5f;
                    if (bezierPoint(t, 0.5f, 7.5f, 14.5f, 21f) < y) a = t; else b = t;
                }
                float right = bezierPoint((a + b) * 0.5f, 12f, 12f, 22.5f, 22.5f);
                chord = right - 12f;
            }
            slice[i] = 2f * chord * (31f / 256f);
            total += slice[i];
        }
        cdfTable[0] = 0f;
        float cumulative = 0f;
        for (int i = 0; i < 256; i++) {
            cumulative += slice[i];
            // Each entry is the share of total area in the bottom i+1 slices, rising from 0 to 1.
            // The guard avoids dividing by a zero total.
            cdfTable[i + 1] = total > 0f ? cumulative / total : 0f;
        }
    }

    /**
     * Evaluates one coordinate of a cubic Bézier as (1−t)³p0 + 3(1−t)²t·p1 + 3(1−t)t²·p2 + t³·p3;
     * t 0 returns p0 and t 1 returns p3.
     */
    public static float bezierPoint(float t, float p0, float p1, float p2, float p3) {
        float inv = 1f - t;
        float threeInv = 3f * inv;
        return t * t * t * p3
                + (threeInv * t * t * p2
                + (inv * threeInv * t * p1
                + inv * inv * inv * p0));
    }

    public static void drawWaterDrop(Canvas canvas, float cx, float cy, float width,
                                     float percent, float wavePhase, Paint textPaint) {
        // A negative percent or a non-positive width draws nothing.
        if (percent < 0f || width <= 0f) return;

        // The ratio is 31/21, the design box's aspect. Note that cy is used as the top edge, not
        // the centre.
        float height = width * 1.4761904f;
        float left = cx - width * 0.5f;
        float top = cy;
        float right = left + width;
        float bottom = cy + height;

        Path drop = new Path();
        drop.moveTo(12f, 0.5f);
        drop.cubicTo(12f, 7.5f, 22.5f, 14.5f, 22.5f, 21f);
        drop.cubicTo(22.5f, 26.8f, 17.8f, 31.5f, 12f, 31.5f);
        drop.cubicTo(6.2f, 31.5f, 1.5f, 26.8f, 1.5f, 21f);
        drop.cubicTo(1.5f, 14.5f, 12f, 7.5f, 12f, 0.5f);
        drop.close();

        fitToBounds(drop, left, top, width, height);

        Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        fill.setStyle(Paint.Style.FILL);

        int save = canvas.save();
        canvas.clipPath(drop);
        fill.setColor(0x2EFFFFFF);
        canvas.drawRect(left, top, right, bottom, fill);
        fill.setColor(0xFF0BA0E2);

        float p = Math.min(100f, percent);
        float amplitude = width * 0.09f;
        float fraction = Math.max(0f, Math.min(100f, p)) / 100f;
        float level = Math.max(0f, Math.min(1f, fraction));

        // Find the first table entry not below the requested fill level
        int lo = 0;
        int hi = 256;
        while (lo < hi) {
            int mid = (lo + hi) >>> 1;
            if (cdfTable[mid] < level) {
                lo = mid + 1;
            } else {
                hi = mid;
            }
        }
        float heightFraction;
        if (lo == 0) {
            heightFraction = 0f;
        } else {
            int prev = lo - 1;
            float lower = cdfTable[prev];
            float upper = cdfTable[lo];
            // Interpolates inside the crossing slice. If level 0.5 lay between entries 0.48 at 100
            // and 0.52 at 101, heightFraction would be 100.5/256 ≈ 0.393.
            heightFraction = (prev + (upper > lower ? (level - lower) / (upper - lower) : 0f)) / 256f;
        }

        float waveLength = width * 0.55f;
        float surfaceY = bottom - heightFraction * height;
        // Near full, the surface rises two amplitudes above the top, so wave troughs leave no gap
        // at the tip.
        if (fraction >= 0.995f) {
            surfaceY = top - amplitude * 2f;
        }
        Path wave = new Path();
        float wavePixels = wavePhase * waveLength;
        // The wave starts one width left of the icon, shifted further by the phase, and runs past
        // two widths right. Its ends therefore stay outside the clip for phases up to about 1.8.
        // Each loop pass draws one crest and one trough.
        float startX = left - width - wavePixels;
        float endX = 2f * width + left;
        wave.moveTo(startX, surfaceY);
        for (float x = startX; x < endX + waveLength; x += waveLength) {
            wave.quadTo(x + waveLength * 0.25f, surfaceY - amplitude, x + waveLength * 0.5f, surfaceY);
            wave.quadTo(x + waveLength * 0.75f, surfaceY + amplitude, x + waveLength, surfaceY);
        }
        wave.lineTo(endX + waveLength, bottom);
        wave.lineTo(startX, bottom);
        wave.close();
        canvas.drawPath(wave, fill);
        // Dropping the clip lets the following strokes extend outside the outline instead of being
        // cut in half.
        canvas.restoreToCount(save);

        fill.setStyle(Paint.Style.STROKE);
        fill.setStrokeWidth(Utils.convertDpToPixel(1f));
        fill.setColor(0x4DFFFFFF);
        canvas.drawPath(drop, fill);

        fill.setStrokeWidth(Utils.convertDpToPixel(2.2f));
        fill.setStrokeCap(Paint.Cap.ROUND);
        fill.setColor(0x8CFFFFFF);
        Path leftArc = new Path();
        // The arc runs 74° counterclockwise from 170° in design coordinates and is mapped exactly
        // like the outline.
        leftArc.addArc(new RectF(3.3999996f, 12.4f, 20.6f, 29.6f), 170f, -74f);
        fitToBounds(leftArc, left, top, width, height);
        canvas.drawPath(leftArc, fill);

        fill.setStyle(Paint.Style.FILL);
        Path highlights = new Path();
        addRotatedOval(highlights, 7.8f, 11.4f, 1.25f, 2.1f);
        addRotatedOval(highlights, 5.6f, 14.8f, 0.85f, 1.35f);
        fitToBounds(highlights, left, top, width, height);
        canvas.drawPath(highlights, fill);

        // The label uses the unclamped percent, so 130 shows "130%" while the fill stops at full.
        int rounded = Math.round(percent);
        String label = rounded + "%";
        Paint labelPaint = new Paint(textPaint);
        labelPaint.setColor(0xF2FFFFFF);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        float labelWidth = width * 0.86f;
        float measured = labelPaint.measureText(label);
        if (measured > labelWidth) {
            // Text size scales proportionally so the label fits 86% of the width, on a copy that
            // leaves the caller's paint unchanged.
            labelPaint.setTextSize(labelPaint.getTextSize() * labelWidth / measured);
        }
        Paint.FontMetrics metrics = labelPaint.getFontMetrics();
        // Subtracting half of ascent plus descent centres the glyphs vertically on the point 66%
        // down the icon.
        float baseline = top + height * 0.66f - (metrics.ascent + metrics.descent) * 0.5f;
        canvas.drawText(label, cx, baseline, labelPaint);
    }

    public static void addRotatedOval(Path path, float cx, float cy, float rx, float ry) {
        Path oval = new Path();
        oval.addOval(new RectF(cx - rx, cy - ry, cx + rx, cy + ry), Path.Direction.CW);
        Matrix rotate = new Matrix();
        // Rotates 36° about the oval's own centre.
        rotate.setRotate(36f, cx, cy);
        oval.transform(rotate);
        path.addPath(oval);
    }

    /** Maps a path from the icon's design coordinates onto the given bounds. */
    public static void fitToBounds(Path path, float left, float top, float width, float height) {
        Matrix iconMatrix = new Matrix();
        // FILL scales x and y independently, so the design box exactly fills the bounds and
        // stretches if their aspect differs.
        iconMatrix.setRectToRect(new RectF(1.5f, 0.5f, 22.5f, 31.5f),
                new RectF(left, top, width + left, height + top),
                Matrix.ScaleToFit.FILL);
        path.transform(iconMatrix);
    }
}
