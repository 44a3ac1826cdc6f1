/*
 * Animator update listener that drives the activity's zoom fields from the animated fraction. The
 * scale goes through MessageUtils.mapRange from 1.0 toward endScale, the translation runs linearly
 * from the start offsets to zero, and then applyTransform is called.
 */
package BriveVo;

import android.animation.ValueAnimator;

import com.drameto.TaiwanWeatherInformation.weathercitytown.moon.MoonDetailActivity;

public final class MoonScaleAnimation implements ValueAnimator.AnimatorUpdateListener {
    public final MoonDetailActivity activity;
    public final float endScale;
    public final float startX;
    public final float startY;

    public MoonScaleAnimation(MoonDetailActivity activity, float endScale, float startX, float startY) {
        this.activity = activity;
        this.endScale = endScale;
        this.startX = startX;
        this.startY = startY;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        String[] labels = MoonDetailActivity.WEEKDAY_NAMES;
        float f = ((Float)valueAnimator.getAnimatedValue()).floatValue();
        this.activity.zoomScale = MessageUtils.mapRange(1.0f, this.endScale, f, this.endScale);
        // Fraction 0 keeps the start offset and fraction 1 reaches zero, so startX 40 at 0.25
        // gives 30.
        this.activity.zoomTranslateX = this.startX * (1.0f - f);
        this.activity.zoomTranslateY = this.startY * (1.0f - f);
        this.activity.applyTransform();
    }
}
