/*
 * Draws a rounded bar filled with a fixed five-stop horizontal gradient. When a UV value is set,
 * it also draws a white ringed thumb placed along the bar in proportion to the 0–12 range.
 * setValue stores the value and requests a redraw. onDraw rebuilds the shader on each pass because
 * its ends follow the current width.
 */
package com.drameto.TaiwanWeatherInformation.weathercitytown.home.card;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * 紫外線指數刻度條:漸層軌道 + 白色指示球。
 * 以 setValue 設定 UV 指數(0~12,超出範圍會夾在兩端);為 null 時不畫指示球。
 */
public class UviScaleBar extends View {

    // 刻度條對應的 UV 指數範圍
    private static final double MIN_UVI = 0.0;
    private static final double MAX_UVI = 12.0;

    public final Paint gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint thumbRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF barRect = new RectF();

    public Double value = null;

    public UviScaleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbPaint.setColor(Color.WHITE);
        thumbPaint.setStyle(Paint.Style.FILL);
        thumbRingPaint.setColor(0x66000000);
        thumbRingPaint.setStyle(Paint.Style.STROKE);
        thumbRingPaint.setStrokeWidth(1f * getResources().getDisplayMetrics().density);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float barH = 6f * getResources().getDisplayMetrics().density;
        // The 5dp inset doubles as the thumb radius, so a thumb at either end of the bar stays
        // inside the view.
        float inset = 5f * getResources().getDisplayMetrics().density;
        float left = inset;
        float right = getWidth() - inset;
        if (right <= left) return;
        float cy = getHeight() / 2f;
        barRect.set(left, cy - barH / 2f, right, cy + barH / 2f);

        // A new gradient per draw keeps its stops aligned with barRect after any size change.
        gradientPaint.setShader(new LinearGradient(
                barRect.left, 0, barRect.right, 0,
                GRADIENT_COLORS, GRADIENT_POSITIONS,
                Shader.TileMode.CLAMP));
        canvas.drawRoundRect(barRect, barH / 2f, barH / 2f, gradientPaint);

        if (value != null) {
            // 依 UV 指數把指示球定位在軌道上
            double v = Math.max(MIN_UVI, Math.min(MAX_UVI, value));
            // The fraction divides by MAX_UVI alone, which relies on MIN_UVI being zero. For
            // example, UV 6 gives 0.5 and centres the thumb, while UV 15 clamps to 12 and lands at
            // the right end.
            float frac = (float) v / (float) MAX_UVI;
            float tx = barRect.left + frac * barRect.width();
            canvas.drawCircle(tx, cy, inset, thumbPaint);
            canvas.drawCircle(tx, cy, inset, thumbRingPaint);
        }
    }

    public void setValue(Double uvi) {
        this.value = uvi;
        invalidate();
    }

    public static final int[]   GRADIENT_COLORS    = {0xFF4CAF50, 0xFFFFEB3B, 0xFFFF9800, 0xFFF44336, 0xFF9C27B0};
    /**
     * Each position is a fraction of the bar width, matched index for index with GRADIENT_COLORS.
     * On the 0–12 scale, 0.55 corresponds to UV 6.6.
     */
    public static final float[] GRADIENT_POSITIONS = {0f,        0.35f,       0.55f,       0.78f,       1f};
}
