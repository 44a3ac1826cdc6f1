package BriveVo;

import android.animation.ValueAnimator;

/**
 * Keeps an AnimationHandler's duration scale in step with the system setting (API 33 and up).
 */
public final class DurationScaleListener implements ValueAnimator.DurationScaleChangeListener {
    public final AnimationHandler handler;

    public DurationScaleListener(AnimationHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onChanged(float scale) {
        handler.durationScale = scale;
    }
}
