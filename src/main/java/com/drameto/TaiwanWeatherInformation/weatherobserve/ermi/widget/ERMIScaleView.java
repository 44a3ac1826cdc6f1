/*
 * Draws a horizontal gradient bar for values from 0 to 1.2, with fixed tick labels below it and a
 * black shaft and arrow at the current value. The constructor reads the value and bar height from
 * XML attributes, and onMeasure sizes the view for the bar, labels and marker. onDraw places every
 * element on one mapping, x = barLeft + (value / 1.2) * barWidth, and colors the bar from four
 * ERMIStrategy samples. setERMIValue invalidates the view, so the marker is redrawn at the new
 * value.
 */
package com.drameto.TaiwanWeatherInformation.weatherobserve.ermi.widget;

import BriveVo.ScaleViewAttributeIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.ermi.ERMIStrategy;

public class ERMIScaleView extends View {
    public static final float[] scaleValues = {0f, 0.05f, 0.2f, 0.5f, 1.2f};
    public static final String[] scaleLabels = {"0.00", "0.05", "0.20", "0.50", "1.0+"};
    
    public final Paint gradientPaint;
    public final Paint labelPaint;
    public final Paint markerPaint;
    
    public final RectF barRect = new RectF();
    public float ermiValue = 0f;
    public final ERMIStrategy strategy = new ERMIStrategy();
    
    // Dimensions
    public float scaleHeight = 40f;
    public final float cornerRadius = 20f;
    public final float labelHeight = 24f;
    public final float topMargin = 60f;
    public final float markerWidth = 8f;

    public ERMIScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, ScaleViewAttributeIds.ERMIScaleView);
            ermiValue = ta.getFloat(ScaleViewAttributeIds.ERMIScaleView_ermiValue, 0f);
            // scaleHeight is held in pixels, since getDimension returns a converted value and the
            // 40 dp default is converted here, so later code adds it to dpToPx results unchanged.
            scaleHeight = ta.getDimension(ScaleViewAttributeIds.ERMIScaleView_ermiScaleHeight, dpToPx(40f));
            ta.recycle();
        } else {
            scaleHeight = dpToPx(40f);
        }
        
        gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gradientPaint.setStyle(Paint.Style.FILL);
        
        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setTextSize(24f * getContext().getResources().getDisplayMetrics().scaledDensity);
        labelPaint.setColor(Color.GRAY);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        
        markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        markerPaint.setColor(Color.BLACK);
        markerPaint.setStyle(Paint.Style.FILL);
    }

    public final float dpToPx(float dp) {
        return dp * getContext().getResources().getDisplayMetrics().density;
    }
    
    public void setERMIValue(float value) {
        this.ermiValue = value;
        invalidate();
    }
    
    public float getERMIValue() {
        return ermiValue;
    }

    /**
     * Four samples pair with the four stops in onDraw; LinearGradient throws when the colors and
     * positions arrays differ in length.
     */
    private int[] getScaleColors() {
        ERMIStrategy strategy = this.strategy;
        return new int[]{
            strategy.calculateColor(0.01, getContext()),
            strategy.calculateColor(0.1, getContext()),
            strategy.calculateColor(0.3, getContext()),
            strategy.calculateColor(1.0, getContext())
        };
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredWidth = MeasureSpec.getSize(widthMeasureSpec);
        // The height is dpToPx(24 * 2 + 60) = 108 dp plus the bar height; the label baseline ends
        // at 104 dp plus the bar height, inside that.
        int desiredHeight = (int) (dpToPx(labelHeight * 2 + topMargin) + scaleHeight);
        setMeasuredDimension(desiredWidth, desiredHeight);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        final int viewWidth = getWidth();
        final int viewHeight = getHeight();
        
        float barTop = dpToPx(topMargin) + dpToPx(10f);
        float barLeft = dpToPx(20f);
        float barRight = viewWidth - dpToPx(20f);
        float barBottom = barTop + scaleHeight;
        
        barRect.set(barLeft, barTop, barRight, barBottom);

        // Draw gradient bar
        int[] colors = getScaleColors();
        // Gradient stops for the four colors
        float[] stops = {0.0f, 0.042f, 0.167f, 0.833f};

        // The stops are label values over 1.2, so color changes meet the ticks: 0.05 / 1.2 ≈
        // 0.042, 0.2 / 1.2 ≈ 0.167 and 1.0 / 1.2 ≈ 0.833; CLAMP holds the last color to the right
        // end.
        LinearGradient gradient = new LinearGradient(
            barLeft, 0, barRight, 0,
            colors,
            stops,
            Shader.TileMode.CLAMP
        );
        gradientPaint.setShader(gradient);
        canvas.drawRoundRect(barRect, dpToPx(cornerRadius), dpToPx(cornerRadius), gradientPaint);
        gradientPaint.setShader(null);
        
        // Draw labels
        float scaleWidth = barRight - barLeft;
        for (int i = 0; i < scaleValues.length; i++) {
            // For example, 0.50 lands at 0.5 / 1.2 ≈ 41.7% of the bar width, and the labels are
            // centered on x.
            float x = barLeft + (scaleValues[i] / 1.2f) * scaleWidth;
            float labelY = barBottom + dpToPx(labelHeight) + dpToPx(10f);
            canvas.drawText(scaleLabels[i], x, labelY, labelPaint);
        }
        
        // Draw value marker
        float clampedValue = Math.max(0f, Math.min(ermiValue, 1.2f));
        // Values outside 0 to 1.2 are clamped, so 2.0 puts the marker at the right end of the bar.
        float markerX = barLeft + (clampedValue / 1.2f) * scaleWidth;
        
        float arrowTop = barTop - dpToPx(5f);
        // The shaft runs from 10 dp down to 65 dp and takes the 8 dp stroke width.
        float shaftTop = dpToPx(10f);
        markerPaint.setStrokeWidth(dpToPx(markerWidth));
        canvas.drawLine(markerX, shaftTop, markerX, arrowTop, markerPaint);
        
        // Arrow head (triangle)
        Path path = new Path();
        float arrowHeadSize = dpToPx(12f);
        // The apex is at the shaft's end, and the base lies 12 dp lower, which reaches 7 dp into
        // the bar that starts at 70 dp.
        path.moveTo(markerX, arrowTop);
        path.lineTo(markerX - arrowHeadSize/2, arrowTop + arrowHeadSize);
        path.lineTo(markerX + arrowHeadSize/2, arrowTop + arrowHeadSize);
        path.close();
        canvas.drawPath(path, markerPaint);
    }
}
