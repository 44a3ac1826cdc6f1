/*
 * Animator update listener that moves the activity's zoom scale and translation from start values
 * toward end values by the animated fraction, each through MessageUtils.mapRange. It then calls
 * applyTransform once all three fields hold the new frame's values.
 */
package BriveVo;

import android.animation.ValueAnimator;

import com.drameto.TaiwanWeatherInformation.weathercitytown.moon.MoonDetailActivity;

public final class MoonTransitionUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final MoonDetailActivity activity;
    public final float endScale;
    public final float startScale;
    public final float endX;
    public final float startX;
    public final float endY;
    public final float startY;

    public MoonTransitionUpdater(MoonDetailActivity activity, float endScale, float startScale, float endX, float startX, float endY, float startY) {
        this.activity = activity;
        this.endScale = endScale;
        this.startScale = startScale;
        this.endX = endX;
        this.startX = startX;
        this.endY = endY;
        this.startY = startY;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        String[] labels = MoonDetailActivity.WEEKDAY_NAMES;
        // The animator must produce Float values, because the cast fails otherwise.
        float f = ((Float)valueAnimator.getAnimatedValue()).floatValue();
        this.activity.zoomScale = MessageUtils.mapRange(this.startScale, this.endScale, f, this.endScale);
        this.activity.zoomTranslateX = MessageUtils.mapRange(this.startX, this.endX, f, this.endX);
        this.activity.zoomTranslateY = MessageUtils.mapRange(this.startY, this.endY, f, this.endY);
        // Called after all three fields are set, so a frame sees matching scale and offsets.
        this.activity.applyTransform();
    }
}
