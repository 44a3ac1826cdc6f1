/*
 * Image view whose measured height is derived from its measured width and a width-to-height ratio;
 * a ratio of 0 or less keeps the normal measurement.
 */
package com.drameto.TaiwanWeatherInformation.sdui;

import androidx.appcompat.widget.AppCompatImageView;

import android.content.Context;
import android.util.AttributeSet;

public class RatioImageView extends AppCompatImageView {
    /**
     * 0 means no ratio is applied.
     */
    public float ratio = 0.0f;

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (ratio > 0) {
            // Height follows the measured width divided by the ratio
            final int _measuredWidth = this.getMeasuredWidth();
            // Example: a width of 1080 with ratio 1.5 gives a height of round(720.0) = 720.
            this.setMeasuredDimension(_measuredWidth, Math.round(_measuredWidth / ratio));
        }
    }

    public void setRatio(float ratio) {
        // Layout is requested only when the value actually changes, which avoids needless measure
        // passes.
        if (this.ratio != ratio) {
            this.ratio = ratio;
            requestLayout();
        }
    }
}
