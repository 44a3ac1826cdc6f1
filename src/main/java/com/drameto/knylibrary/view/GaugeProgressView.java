/*
 * Draws a standard ProgressBar rotated about its own center, so that a circular indeterminate or
 * ring drawable can start at a gauge-like angle instead of the default orientation. Only the
 * drawing is changed; measurement, progress values and attributes all come from ProgressBar.
 */
package com.drameto.knylibrary.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class GaugeProgressView extends ProgressBar {

    public GaugeProgressView(Context context) {
        super(context);
    }

    public GaugeProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GaugeProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GaugeProgressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void draw(Canvas canvas) {
        int px = getMeasuredWidth();
        int py = getMeasuredHeight();
        canvas.save();
        // Rotates the canvas by 135 degrees clockwise around the view's midpoint before the normal
        // drawing; save and restore keep the rotation from affecting anything drawn after this
        // view.
        canvas.rotate(360 - 225, px /2, py /2);
        super.draw(canvas);
        canvas.restore();
    }


}
