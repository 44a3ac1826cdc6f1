/*
 * Draws a UV index bar from 0 to 11 with a fixed five-color gradient, twelve integer labels below
 * it and a downward arrow at the current value. The sizes, gap and padding come from XML
 * attributes in pixels, and onMeasure adds them up to get the height. onDraw maps the labels and
 * the marker through the same start and end points, so the arrow lines up with the label of its
 * value. setUVIValue stores the value and invalidates the view to redraw it.
 */
package com.drameto.TaiwanWeatherInformation.weatherobserve.uvi.widget;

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

public class UVIScaleView extends View {
    /**
     * onDraw indexes scaleLabels by a loop over scaleValues, so both arrays need the same length.
     */
    public static final String[] scaleLabels = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11"};
    public static final float[] scaleValues = {0f, 1f, 2f, 3f, 4f, 5f, 6f, 7f, 8f, 9f, 10f, 11f};
    
    // Gradient colors
    public static final int[] gradientColors = {
        0xFF8BC34A,  // Green
        0xFFFFEB3B,  // Yellow
        0xFFFF9800,  // Orange
        0xFFF44336,  // Red
        0xFF9C27B0   // Purple
    };
    
    public final Paint gradientPaint;
    public final Paint textPaint;
    public final Paint markerPaint;
    
    public final RectF barRect = new RectF();
    public float uviValue = 0f;
    public float scaleHeight = 40f;
    public final float cornerRadius = 20f;
    
    public float textSize;
    /**
     * These come from the view's own scale attributes, not from the standard View padding, and
     * default to 0.
     */
    public float paddingLeft;
    public float paddingRight;
    public float paddingTop;
    public float paddingBottom;
    public float labelSpacing;

    public UVIScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, ScaleViewAttributeIds.UVIScaleView);
            uviValue = ta.getFloat(ScaleViewAttributeIds.UVIScaleView_uviValue, 0f);
            scaleHeight = ta.getDimension(ScaleViewAttributeIds.UVIScaleView_scaleHeight, dpToPx(40f));
            textSize = ta.getDimension(ScaleViewAttributeIds.UVIScaleView_scaleTextSize, 12f * getContext().getResources().getDisplayMetrics().scaledDensity);
            paddingLeft = ta.getDimension(ScaleViewAttributeIds.UVIScaleView_scalePaddingLeft, 0f);
            paddingRight = ta.getDimension(ScaleViewAttributeIds.UVIScaleView_scalePaddingRight, 0f);
            paddingTop = ta.getDimension(ScaleViewAttributeIds.UVIScaleView_scalePaddingTop, 0f);
            paddingBottom = ta.getDimension(ScaleViewAttributeIds.UVIScaleView_scalePaddingBottom, 0f);
            labelSpacing = ta.getDimension(ScaleViewAttributeIds.UVIScaleView_scaleLabelSpacing, 0f);
            ta.recycle();
        } else {
            scaleHeight = dpToPx(40f);
            textSize = 12f * getContext().getResources().getDisplayMetrics().scaledDensity;
            paddingLeft = 0f;
            paddingRight = 0f;
            paddingTop = 0f;
            paddingBottom = 0f;
            labelSpacing = 0f;
        }
        
        gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gradientPaint.setStyle(Paint.Style.FILL);
        
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        
        markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        markerPaint.setColor(Color.BLACK);
        markerPaint.setStyle(Paint.Style.FILL);
    }

    public final float dpToPx(float dp) {
        return dp * getContext().getResources().getDisplayMetrics().density;
    }
    
    public void setUVIValue(float uvi) {
        this.uviValue = uvi;
        invalidate();
    }
    
    public float getUVIValue() {
        return uviValue;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredWidth = MeasureSpec.getSize(widthMeasureSpec);
        // The height sums the pixel sizes from top to bottom: top padding, bar, gap, one text line
        // and bottom padding; the label baseline sits at the end of the text line.
        int desiredHeight = (int) (paddingTop + scaleHeight + labelSpacing + textSize + paddingBottom);
        setMeasuredDimension(desiredWidth, desiredHeight);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        final int viewWidth = getWidth();
        
        float barTop = paddingTop;
        float barLeft = paddingLeft;
        float barRight = viewWidth - paddingRight;
        float barBottom = barTop + scaleHeight;
        
        barRect.set(barLeft, barTop, barRight, barBottom);

        // These are the stops for the five gradientColors, and a length mismatch makes
        // LinearGradient throw; CLAMP holds purple from 0.83 to the right end.
        float[] positions = {0.0f, 0.17f, 0.42f, 0.58f, 0.83f};

        LinearGradient gradient = new LinearGradient(
            barLeft, 0, barRight, 0,
            gradientColors,
            positions,
            Shader.TileMode.CLAMP
        );
        gradientPaint.setShader(gradient);
        canvas.drawRoundRect(barRect, dpToPx(cornerRadius), dpToPx(cornerRadius), gradientPaint);
        gradientPaint.setShader(null);
        
        // 頭尾對齊
        float labelW = textPaint.measureText("11");
        // Both ends are inset by half the width of "11", so the end labels, which are centered on
        // x, stay within the bar.
        float startX = barLeft + labelW / 2;
        float endX = barRight - labelW / 2;
        float move = endX - startX;
        
        for (int i = 0; i < scaleValues.length; i++) {
            // For example, a bar from 0 to 300 px with "11" 20 px wide gives startX 10 and move
            // 280, so label 5 lands at 10 + 5 / 11 * 280 ≈ 137.3.
            float x = startX + (scaleValues[i] / 11f) * move;
            float labelY = barBottom + labelSpacing + textSize;
            canvas.drawText(scaleLabels[i], x, labelY, textPaint);
        }
        
        // Values outside 0 to 11 are clamped, so 14 sits over the 11 label; in the example above,
        // 5.5 maps to 10 + 0.5 * 280 = 150.
        float clampedValue = Math.max(0f, Math.min(uviValue, 11f));
        float markerX = startX + (clampedValue / 11f) * move;
        
        float arrowTop = barTop;
        float arrowHeight = dpToPx(12f);
        
        Path arrow = new Path();
        // The tip is 12 dp below the bar top and the base runs along it, so the arrow is drawn
        // over the bar and points down into it.
        arrow.moveTo(markerX, arrowTop + arrowHeight);     // 下方尖端（指向UV刻度內）
        arrow.lineTo(markerX - arrowHeight/2, arrowTop);   // 左側點（在UV刻度頂端）
        arrow.lineTo(markerX + arrowHeight/2, arrowTop);   // 右側點（在UV刻度頂端）
        arrow.close();
        canvas.drawPath(arrow, markerPaint);
    }
}
