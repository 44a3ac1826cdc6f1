/*
 * Draws a 270° pressure dial of tick marks, a needle and the rounded value with its unit centered
 * inside. setValue stores a nullable reading and redraws. onDraw sizes everything from the smaller
 * half of the view, maps the reading clamped to 960–1050 hPa onto the sweep, and stacks the number
 * and "百帕" so the pair is vertically centered. A null value draws no needle and shows "--".
 */
package com.drameto.TaiwanWeatherInformation.weathercitytown.home.card;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * 氣壓儀表 — 270° 錶盤, 範圍 960→1050 hPa。
 * 中央顯示數字 (hPa), 指針指向當前值。
 */
public class PressureGaugeView extends View {
    /**
     * The needle maps MIN_HPA to the start of the sweep and MAX_HPA to its end; readings outside
     * this range are pinned to the nearest end.
     */
    private static final float MIN_HPA = 960f;
    private static final float MAX_HPA = 1050f;
    public final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint needlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint unitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Rect textBounds = new Rect();
    public Double value = null;

    public PressureGaugeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tickPaint.setColor(0x59FFFFFF);
        tickPaint.setStrokeWidth(dp(1f));
        tickPaint.setStrokeCap(Paint.Cap.ROUND);

        needlePaint.setColor(0xFFFFFFFF);
        needlePaint.setStrokeWidth(dp(3f));
        needlePaint.setStrokeCap(Paint.Cap.ROUND);

        valuePaint.setColor(0xFFFFFFFF);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        unitPaint.setColor(0xB3FFFFFF);
        unitPaint.setTextAlign(Paint.Align.CENTER);
    }

    public final float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    public void setValue(Double v) {
        this.value = v;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The dial radius fits the smaller half-dimension with a 1dp margin, and the ticks run
        // from 6dp inside that radius out to the rim.
        float r = Math.min(cx, cy) - dp(1f);
        float tickR = r - dp(6f);
        if (tickR <= 0) return;

        // 刻度: 從 135° 起順時針掃過 270°
        int steps = 54;
        // There are 55 ticks, one every 5° (270/54), from 135° to 405°. Canvas y points down, so
        // the sweep starts lower-left, goes clockwise over the top and ends lower-right, leaving
        // the gap at the bottom.
        for (int i = 0; i <= steps; i++) {
            float tt = i / (float) steps;
            double a = Math.toRadians(135f + tt * 270f);
            float cosA = (float) Math.cos(a), sinA = (float) Math.sin(a);
            canvas.drawLine(cx + cosA * tickR, cy + sinA * tickR,
                    cx + cosA * r, cy + sinA * r, tickPaint);
        }

        // 指針
        Double v = this.value;
        if (v != null) {
            // Example: 1013 hPa gives t = 53/90 ≈ 0.589 and an angle of about 135 + 159 = 294°,
            // slightly left of straight up.
            float clamped = Math.max(MIN_HPA, Math.min(MAX_HPA, v.floatValue()));
            float t = (clamped - MIN_HPA) / (MAX_HPA - MIN_HPA);
            double a = Math.toRadians(135f + t * 270f);
            float cosA = (float) Math.cos(a), sinA = (float) Math.sin(a);
            // The needle extends 1dp past the tick band at both ends, so it stands out against the
            // ticks.
            canvas.drawLine(cx + cosA * (tickR - dp(1f)), cy + sinA * (tickR - dp(1f)),
                    cx + cosA * (r + dp(1f)), cy + sinA * (r + dp(1f)), needlePaint);
        }

        // 中央數字 + 單位
        String numStr = (v == null) ? "--" : String.valueOf(Math.round(v.doubleValue()));
        // Both text sizes scale with the tick radius, so the number and unit grow and shrink with
        // the dial.
        float numSize = tickR * 0.58f;
        valuePaint.setTextSize(numSize);
        unitPaint.setTextSize(tickR * 0.22f);

        String unitStr = "百帕";
        // The number's height is taken from its actual glyph bounds, while the unit uses the
        // font's ascent and descent; together with a 3dp gap this gives the stack height that is
        // centered on cy.
        valuePaint.getTextBounds(numStr, 0, numStr.length(), textBounds);
        float numHeight = textBounds.height();
        float unitAscent = -unitPaint.ascent();
        float unitDescent = unitPaint.descent();
        float gap = dp(3f);
        float totalH = numHeight + gap + unitAscent + unitDescent;
        float startTop = cy - totalH / 2f;
        // textBounds.top is negative (above the baseline), so subtracting it puts the top of the
        // number's glyphs exactly at startTop.
        float numBaseline = startTop - textBounds.top;
        float unitBaseline = startTop + numHeight + gap + unitAscent;

        canvas.drawText(numStr, cx, numBaseline, valuePaint);
        canvas.drawText(unitStr, cx, unitBaseline, unitPaint);
    }
}
