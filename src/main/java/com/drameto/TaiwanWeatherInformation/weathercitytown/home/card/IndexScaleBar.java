/*
 * Draws a row of equal-width rounded color segments, one per entry in colors, and an optional
 * white knob placed by value. onDraw splits the width, minus edge padding and gaps, evenly among
 * the segments. It then finds the first threshold above the value and places the knob
 * proportionally inside that segment. setValue stores the value and triggers a redraw; colors and
 * thresholds are public fields that the caller sets before drawing.
 */
package com.drameto.TaiwanWeatherInformation.weathercitytown.home.card;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 彩色分級指示條。
 *
 * - 由多段等寬色塊組成 (colors), 段數由顏色陣列長度決定。
 * - thresholds 為各級上限; value 依所在等級及其在該級區間內的比例決定游標位置。
 * - value == null → 不畫游標; 游標為白色圓點加外框。
 */
public class IndexScaleBar extends View {

    public int[] colors;
    /**
     * Each entry is the upper bound of the matching color's level, in ascending order. When value
     * is non-null, it needs at least as many entries as colors, because the knob search reads
     * thr[i] for every segment index.
     */
    public double[] thresholds;
    public Double value = null;

    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();

    public IndexScaleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setStyle(Paint.Style.FILL);
        knobPaint.setColor(0xFFFFFFFF);
        knobPaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(0x66000000);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(1f * getResources().getDisplayMetrics().density);
    }

    public void setValue(Double value) {
        this.value = value;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int[] clr = colors;
        double[] thr = thresholds;
        // Null arrays or an empty color list draw nothing at all.
        if (clr == null || thr == null || clr.length == 0) return;
        float density = getResources().getDisplayMetrics().density;
        float dotSize = 6f * density;
        float pad = 5f * density;   // 端點內縮, 讓圓點不被裁切
        float gap = 2f * density;
        float left = pad;
        float right = getWidth() - pad;
        if (right <= left) return;

        int n = clr.length;
        float cy = getHeight() / 2f;
        // Example: width 300px at density 2 gives pad 10, so the segments span 10 to 290. With n=5
        // and gap 4, segMax is 280 - 16 = 264 and segW is 52.8.
        float segMax = right - left - (n - 1) * gap;   // 段位區可用最大寬
        float segW = segMax / n;                        // 每段實際寬
        if (segW <= 0) return;
        float r = dotSize / 2f;

        // 多段平均色彩: 各段固定等份, 不依數值長度變化
        for (int i = 0; i < n; i++) {
            float l = left + i * (segW + gap);
            rect.set(l, cy - r, l + segW, cy + r);
            fillPaint.setColor(clr[i]);
            canvas.drawRoundRect(rect, r, r, fillPaint);
        }

        // 游標: 依數值落在哪一級的哪個比例決定 x 位置
        if (value != null) {
            double v = value;
            double lo = 0;
            double hi = 0;
            int lvl = n - 1;
            // The knob goes in the first level whose threshold is above the value. Example:
            // thresholds {3,6,8,11,20} and v=7 give level 2, lo 6 and hi 8, so the knob sits at t
            // = 0.5 of segment 2.
            for (int i = 0; i < n; i++) {
                if (v < thr[i]) {
                    lvl = i;
                    lo = (i == 0) ? 0 : thr[i - 1];
                    hi = thr[i];
                    break;
                }
                // A value at or above every threshold lands in the last segment, and the clamp
                // below pins it at that segment's right end.
                if (i == n - 1) {       // 超過最後一級上限 → 停在最末段
                    lvl = n - 1;
                    lo = (n == 1) ? 0 : thr[n - 2];
                    hi = thr[n - 1];
                }
            }
            // When lo equals hi the fraction is undefined, so the knob is centered in its segment.
            float tMin = (hi > lo) ? (float) ((v - lo) / (hi - lo)) : 0.5f;
            tMin = Math.max(0f, Math.min(1f, tMin));

            float segLeft = left + lvl * (segW + gap);
            float knobX = segLeft + tMin * segW;
            knobX = Math.max(segLeft, Math.min(segLeft + segW, knobX));

            // The knob radius equals the 5dp edge padding, so a knob at either end of the bar
            // still fits inside the view horizontally.
            canvas.drawCircle(knobX, cy, pad, knobPaint);
            canvas.drawCircle(knobX, cy, pad, strokePaint);
        }
    }
}
