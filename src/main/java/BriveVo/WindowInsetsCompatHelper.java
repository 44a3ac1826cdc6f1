/*
 * Static one-call wrappers around API 30 WindowInsetsController, WindowInsets.Builder and
 * WindowInsetsAnimation methods.
 */
package BriveVo;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;
import android.view.animation.Interpolator;

public abstract class WindowInsetsCompatHelper {
    public static void applySystemBarsBehavior(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsBehavior(2);
    }

    public static void clearSystemBarsAppearance(WindowInsetsController windowInsetsController) {
        // An appearance of 0 under the light-bar mask clears the light status and navigation bar flags.
        windowInsetsController.setSystemBarsAppearance(0,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                        | WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    /**
     * Appearance 0 under mask i clears exactly the flags set in i and leaves the rest; for
     * example, i of 8 clears only the flag with value 8.
     */
    public static void applySystemBarsAppearance(WindowInsetsController windowInsetsController, int i) {
        windowInsetsController.setSystemBarsAppearance(0, i);
    }

    public static void applyNavigationBarAppearance(WindowInsetsController windowInsetsController, int i) {
        // Sets the bits of i only within mask 16, so any bits of i outside 16 have no effect.
        windowInsetsController.setSystemBarsAppearance(i, 16);
    }

    public static WindowInsetsAnimation.Bounds createBounds(Insets insets, Insets insets2) {
        return new WindowInsetsAnimation.Bounds(insets, insets2);
    }

    public static void setBuilderInsets(WindowInsets.Builder builder, int i, Insets insets) {
        builder.setInsets(i, insets);
    }

    public static WindowInsetsAnimation createAnimation(int i, Interpolator interpolator, long j) {
        return new WindowInsetsAnimation(i, interpolator, j);
    }

    /**
     * The empty body means calling it has no effect.
     */
    public static void doNothing() {
    }
}
