/*
 * Draws a rounded track in a faint theme colour and, on top of it, a coloured segment from
 * startValue to endValue. Values are mapped linearly from the min..max range, which defaults to
 * the seconds in a day, onto the view's width. The height defaults to 5dp.
 */
package com.drameto.TaiwanWeatherInformation.weathercitytown.sun;

import BriveVo.ResourceAttrs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;

public class DaylightBarView extends View {

    public final Paint backgroundPaint;
    public final Paint barPaint;
    public int min = 0;
    public int max = 24 * 60 * 60;
    /**
     * -1 means unset. onDraw skips the bar while startValue is negative or endValue is not greater
     * than startValue.
     */
    public int startValue = -1;
    public int endValue = -1;

    public DaylightBarView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.FILL);
        barPaint.setStyle(Paint.Style.FILL);
        // 背景色：主題的卡片主文字色，透明度約 18%
        int textPrimary = ResourceAttrs.appCardTextPrimary;
        TypedValue mtv = new TypedValue();
        // Takes the theme's card text colour, or white if the attribute does not resolve, and
        // replaces its alpha with round(255×0.18) = 46.
        backgroundPaint.setColor((getContext().getTheme().resolveAttribute(textPrimary, mtv, true) ? mtv.data : Color.WHITE) & 0x00FFFFFF | (Math.round(255 * 0.18f) << 24));
        barPaint.setColor(0xFFFF9F0A);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 預設 5dp 高度
        int heightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, getResources().getDisplayMetrics());
        int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // resolveSize keeps the 5dp default unless the parent's spec demands another height.
        int height = resolveSize(heightPx, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        if (width <= 0f || height <= 0f) {
            return;
        }
        // A radius of half the height makes both ends of the track and the bar fully rounded.
        float radius = height / 2f;
        canvas.drawRoundRect(0f, 0f, width, height, radius, radius, backgroundPaint);

        if (startValue < 0 || endValue <= startValue) {
            return;
        }

        float range = max - min;
        // With min 0, max 86400, start 21600, end 64800 and width 400, the bar runs from x = 100
        // to 300. Both ends are then clamped into 0..width.
        float start = ((float) (startValue - min) / range) * width;
        float end = ((float) (endValue - min) / range) * width;
        start = Math.max(0f, Math.min(width, start));
        end = Math.max(0f, Math.min(width, end));
        float barWidth = end - start;
        // A very short bar is widened to at least its height, so it still shows as a round dot.
        // Its end stays within the view.
        if (barWidth < height) {
            end = Math.min(width, start + height);
        }
        canvas.drawRoundRect(start, 0f, end, height, radius, radius, barPaint);
    }

    /**
     * 設定長條顏色。
     */
    public void setBarColor(int color) {
        barPaint.setColor(color);
        invalidate();
    }
}
