package BriveVo;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselSmoothScroller extends SmoothScrollerBase {
    public final int variant;

    public CarouselSmoothScroller(CarouselLayoutManager carouselLayoutManager, Context context) {
        super(context);
        this.variant = 0;
    }

    public CarouselSmoothScroller(Context context) {
        super(context);
        this.variant = 1;
    }

    @Override
    public final int firstAxisOffset(View view, int i) {
        switch (this.variant) {
            case 0:
                return 0;
            default:
                return super.firstAxisOffset(view, i);
        }
    }

    @Override
    public final PointF scrollVector(int i) {
        switch (this.variant) {
            case 0:
                return null;
            default:
                return super.scrollVector(i);
        }
    }

    @Override
    public final int secondAxisOffset(View view, int i) {
        switch (this.variant) {
            case 0:
                return 0;
            default:
                return super.secondAxisOffset(view, i);
        }
    }

    @Override
    public final float speedPerPixel(DisplayMetrics displayMetrics) {
        switch (this.variant) {
            case 1:
                return 100.0f / displayMetrics.densityDpi;
            default:
                return super.speedPerPixel(displayMetrics);
        }
    }
}
