/*
 * Draws a background of slanted, evenly spaced parallelogram stripes over a fixed dark fill. The
 * stripe color can change at runtime, and the view redraws only when it does.
 */
package com.drameto.TaiwanWeatherInformation.earthquake.eew.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 深色底上的斜條紋背景，條紋顏色由 setStripeColor 設定。
 */
public class EEWStripeView extends View {

    public final Paint stripePaint;
    public final Path stripePath;
    public int stripeColor = Color.WHITE;
    public final float stripeWidth;

    public EEWStripeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        stripePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        stripePath = new Path();
        // Stripe width is 10 dp in pixels; the gap between stripes equals this width.
        stripeWidth = context.getResources().getDisplayMetrics().density * 10f;
    }

    /** 設定條紋顏色；只有顏色真的改變時才重畫。 */
    public void setStripeColor(int color) {
        if (color == stripeColor) return;
        stripeColor = color;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // 深色底，條紋一律不透明
        canvas.drawColor(0xFF151515);
        // Setting the top byte forces full alpha, so a translucent color passed to setStripeColor
        // still draws opaque.
        int stripeDrawColor = stripeColor | 0xFF000000;
        stripePaint.setColor(stripeDrawColor);
        stripePath.reset();
        // 以兩倍條紋寬為間距，畫出由左下往右上傾斜的平行四邊形條紋，涵蓋整個畫面
        float verticalOffset = height;
        float period = stripeWidth * 2f;
        for (float x = -verticalOffset; x < width + verticalOffset; x += period) {
            // Every stripe goes into one shared path that is drawn with a single call.
            stripePath.moveTo(x, height);
            stripePath.lineTo(x + stripeWidth, height);
            stripePath.lineTo(x + stripeWidth + verticalOffset, 0);
            stripePath.lineTo(x + verticalOffset, 0);
            stripePath.close();
        }
        canvas.drawPath(stripePath, stripePaint);
    }
}
