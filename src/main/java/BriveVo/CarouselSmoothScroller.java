/*
 * LinearSmoothScroller with two behaviours chosen by constructor: the CarouselLayoutManager
 * constructor sets variant 0, which reports no dx, no dy and a null scroll vector, while the
 * Context-only constructor sets variant 1, which keeps the base scrolling and only changes its
 * speed to 100 ms per inch of screen density.
 */
package BriveVo;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselSmoothScroller extends LinearSmoothScroller {
    public final int variant;

    /**
     * The layout manager parameter only selects this variant; it is not kept.
     */
    public CarouselSmoothScroller(CarouselLayoutManager carouselLayoutManager, Context context) {
        super(context);
        this.variant = 0;
    }

    public CarouselSmoothScroller(Context context) {
        super(context);
        this.variant = 1;
    }

    @Override
    public final int calculateDxToMakeVisible(View view, int i) {
        switch (this.variant) {
            case 0:
                return 0;
            default:
                return super.calculateDxToMakeVisible(view, i);
        }
    }

    @Override
    public final PointF computeScrollVectorForPosition(int i) {
        switch (this.variant) {
            case 0:
                return null;
            default:
                return super.computeScrollVectorForPosition(i);
        }
    }

    @Override
    public final int calculateDyToMakeVisible(View view, int i) {
        switch (this.variant) {
            case 0:
                return 0;
            default:
                return super.calculateDyToMakeVisible(view, i);
        }
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        switch (this.variant) {
            case 1:
                // Milliseconds per pixel: at 400 dpi this is 0.25 ms, so crossing 1000 pixels
                // takes about 250 ms.
                return 100.0f / displayMetrics.densityDpi;
            default:
                return super.calculateSpeedPerPixel(displayMetrics);
        }
    }
}
