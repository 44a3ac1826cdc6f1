/*
 * Picks the insets animation implementation by API level. From API 30 it wraps a platform
 * WindowInsetsAnimation in PlatformInsetsAnimation; below that it builds a LegacyInsetsAnimation
 * with the same mask, interpolator and duration.
 */
package BriveVo;

import android.os.Build;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public final class InsetsAnimationCompat {
    public InsetsAnimationBase animation;

    public InsetsAnimationCompat(int i, Interpolator interpolator, long j) {
        if (Build.VERSION.SDK_INT >= 30) {
            this.animation = new PlatformInsetsAnimation(WindowInsetsCompatHelper.createAnimation(i, interpolator, j));
        } else {
            this.animation = new LegacyInsetsAnimation(i, interpolator, j);
        }
    }

    /**
     * On API 30 and up, the platform callback is registered directly. Below that, the listener is
     * stored under the callback tag and becomes the apply-insets listener only when neither the
     * compat-dispatch tag nor the apply-listener tag is set, so an existing insets listener is not
     * replaced.
     */
    public static void setupAnimationCallback(View view, HashBase hashBase) {
        if (Build.VERSION.SDK_INT >= 30) {
            view.setWindowInsetsAnimationCallback(new PlatformInsetsAnimationCallback(hashBase));
            return;
        }
        PathInterpolator pathInterpolator = LegacyInsetsAnimation.DEFAULT_INTERPOLATOR;
        LegacyInsetsAnimationListener listener = new LegacyInsetsAnimationListener(view, hashBase);
        view.setTag(R.id.tag_window_insets_animation_callback, listener);
        if (view.getTag(R.id.tag_compat_insets_dispatch) != null || view.getTag(R.id.tag_on_apply_window_listener) != null) {
            return;
        }
        view.setOnApplyWindowInsetsListener(listener);
    }
}
