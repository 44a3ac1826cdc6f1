/*
 * Draws a row of small hearts, one per entry of fills, each painted empty first and then overdrawn
 * in the accent color up to a width set by its ratio. The outline is built once in 24-unit
 * coordinates and scaled into heartPath. onMeasure sizes the view from the heart count, so
 * setFills needs a layout pass only when that count changes.
 */
package com.drameto.TaiwanWeatherInformation.ui.settings;

import BriveVo.ColorIds;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 設定頁用的微型愛心行:畫 N 顆愛心,每顆依填滿比例 0~1 由左向右裁切換色。
 * 程式繪製(path + clipRect),只建一次 path。
 */
public class MiniHeartsView extends View {

    public final Path heartPath = new Path();
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts empty, so the view measures 0 wide until setFills supplies ratios.
     */
    public double[] fills = new double[0];
    public final float heartSize;   // 單顆愛心寬(px)
    public final float heartGap;    // 愛心間距(px)

    public MiniHeartsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        heartSize = 11f * density;
        heartGap = 3f * density;

        fillPaint.setColor(context.getColor(ColorIds.settings_rewarded_accent));
        emptyPaint.setColor(context.getColor(ColorIds.settings_heart_off));

        // 愛心 path:viewport 24×24(兩片弧 x 2~22、尖底 y 21.4)。
        android.graphics.Path h = new android.graphics.Path();
        h.moveTo(12f, 21.4f); h.lineTo(10.5f, 20.1f);
        h.cubicTo(5.4f, 15.4f, 2f, 12.3f, 2f, 8.5f); h.cubicTo(2f, 5.4f, 4.4f, 3f, 7.5f, 3f);
        h.cubicTo(9.2f, 3f, 10.9f, 3.8f, 12f, 5.1f);
        h.cubicTo(13.1f, 3.8f, 14.8f, 3f, 16.5f, 3f); h.cubicTo(19.6f, 3f, 22f, 5.4f, 22f, 8.5f);
        h.cubicTo(22f, 12.3f, 18.6f, 15.4f, 13.5f, 20.1f); h.close();
        Matrix m = new Matrix();
        float s = heartSize / 24f;  // viewport 24 單位縮到實際 heartSize px
        m.setScale(s, s);
        // Writes the scaled outline into heartPath; with heartSize 22 px, s is 22/24 and the side
        // tips at x 2 and 22 land near 1.8 and 20.2 px.
        h.transform(m, heartPath);
    }

    /** 各顆填滿比例(0~1)。不改顆數只 invalidate() 重畫;顆數變動則須再 requestLayout() 重算尺寸。 */
    public void setFills(double[] newFills) {
        boolean countChanged = newFills.length != fills.length;
        // newFills must not be null, since its length is read above; the clone keeps later edits
        // to the caller's array from changing what is drawn.
        this.fills = newFills.clone();
        if (countChanged) requestLayout();
        invalidate();
    }

    @Override public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int n = fills.length;
        // With density 2 (heartSize 22, gap 6) and three hearts: 3×22 + 2×6 = 78 px wide, and
        // round(22×22/24) = 20 px high.
        int wantW = (int) Math.round(n == 0 ? 0 : n * heartSize + (n - 1) * heartGap);
        int wantH = Math.round(heartSize * 22f / 24f);  // 高取 viewport 的 22/24
        setMeasuredDimension(resolveSize(wantW, widthMeasureSpec), resolveSize(wantH, heightMeasureSpec));
    }

    @Override public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float heartH = heartSize * 22f / 24f;  // 愛心在 viewport 中的高度範圍
        float advance = heartSize + heartGap;  // 每顆起點距
        for (int i = 0; i < fills.length; i++) {
            // save and restore around each heart keep its translate and clip from carrying over to
            // the next heart.
            canvas.save();
            canvas.translate(i * advance, 0f);
            canvas.drawPath(heartPath, emptyPaint);  // 底:空愛心
            // Out-of-range ratios are clamped, so -0.3 draws empty and 1.5 draws full.
            double f = Math.max(0.0, Math.min(1.0, fills[i]));
            if (f > 0.0) {
                // 填滿右緣(viewport x 2~22):f=0 全空、f=1 全滿
                float fillRight = (float) ((f * 20.0 + 2.0) / 24.0) * heartSize;
                // For f = 0.5 and heartSize 22: (0.5×20 + 2)/24 × 22 = 11 px, the heart's middle.
                canvas.clipRect(0f, 0f, fillRight, heartH);
                canvas.drawPath(heartPath, fillPaint);  // 只畫裁切範圍內 = 填滿部分
            }
            canvas.restore();
        }
    }
}
