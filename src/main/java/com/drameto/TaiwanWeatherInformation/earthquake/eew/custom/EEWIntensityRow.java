/*
 * Shrinks the intensity scale text and its unit by one shared factor so they fit the row width.
 * Widths come from fixed sample strings at base text sizes captured once, so the estimate does not
 * drift as the shown value or current scale changes. EEWIntensityBox calls measureRowWidth with
 * the same data to decide stacking.
 */
package com.drameto.TaiwanWeatherInformation.earthquake.eew.custom;

import BriveVo.ResourceIds;
import BriveVo.TextSizeHelper;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EEWIntensityRow
        extends LinearLayout {
    public final TextPaint measurePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means not yet captured; once set, scaling always multiplies the original size, never an
     * already shrunk one.
     */
    public float baseTextSize = -1.0f;
    public float baseUnitTextSize = -1.0f;
    /**
     * Current shrink factor, from 0 up to 1.
     */
    public float textScale = 1.0f;

    public EEWIntensityRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Horizontal space a TextView takes besides its glyphs: compound padding on both sides plus
     * margins when the params carry them.
     */
    public static float measureHorizontalExtent(TextView textView) {
        float extent = textView.getCompoundPaddingLeft() + textView.getCompoundPaddingRight();
        if (textView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams)textView.getLayoutParams();
            extent += (float)(margins.leftMargin + margins.rightMargin);
        }
        return extent;
    }

    /**
     * Width estimate at base sizes: a sample digit plus the unit sample, or the "--" placeholder
     * alone, whichever is wider.
     */
    public final float measureRowWidth(TextView scaleText, TextView unitText) {
        float baseScaleSize = this.baseTextSize;
        TextPaint textPaint = this.measurePaint;
        textPaint.set(scaleText.getPaint());
        textPaint.setTextSize(baseScaleSize);
        float sampleWidth = textPaint.measureText("8") + EEWIntensityRow.measureHorizontalExtent(scaleText);
        if (unitText != null) {
            float baseUnitSize = this.baseUnitTextSize;
            textPaint.set(unitText.getPaint());
            textPaint.setTextSize(baseUnitSize);
            sampleWidth += textPaint.measureText("\u7d1a") + EEWIntensityRow.measureHorizontalExtent(unitText);
        }
        baseScaleSize = this.baseTextSize;
        textPaint.set(scaleText.getPaint());
        textPaint.setTextSize(baseScaleSize);
        sampleWidth = Math.max(sampleWidth, textPaint.measureText("--") + EEWIntensityRow.measureHorizontalExtent(scaleText));
        return sampleWidth;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (View.MeasureSpec.getMode(widthMeasureSpec) != 0) {
            View scaleView = this.findViewById(ResourceIds.earthquakeScale);
            if (scaleView instanceof TextView) {
                TextView scaleText = (TextView)scaleView;
                View unitView = this.findViewById(ResourceIds.earthquakeScale_gi);
                TextView unitText = unitView instanceof TextView ? (TextView)unitView : null;
                if (this.baseTextSize < 0.0f) {
                    this.baseTextSize = scaleText.getTextSize();
                    this.baseUnitTextSize = unitText != null ? unitText.getTextSize() : 0.0f;
                }
                float targetScale = 1.0f;
                float availableWidth = (float)View.MeasureSpec.getSize(widthMeasureSpec) - (float)this.getPaddingLeft() - (float)this.getPaddingRight();
                float contentWidth = this.measureRowWidth(scaleText, unitText);
                if (availableWidth > 0.0f && contentWidth > 0.0f) {
                    // The 1.02 leaves a 2% margin. For example, 100 available and 120 content give
                    // 100/122.4 ≈ 0.817, while any surplus caps at 1.
                    targetScale = Math.min(1.0f, availableWidth / (contentWidth * 1.02f));
                }
                // Changes under 0.005 are ignored, so tiny width differences do not keep resetting
                // text sizes and requesting layouts.
                if (!(Math.abs(targetScale - this.textScale) < 0.005f)) {
                    this.textScale = targetScale;
                    // Unit 0 is pixels, matching getTextSize, which the base sizes were read from.
                    scaleText.setTextSize(0, this.baseTextSize * this.textScale);
                    if (unitText != null) {
                        unitText.setTextSize(0, this.baseUnitTextSize * this.textScale);
                    }
                    TextSizeHelper.update(scaleText);
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
