/*
 * Runnable that either shows or hides a progress indicator when it runs, chosen by the int given
 * at construction.
 */
package BriveVo;

import android.os.SystemClock;

public final class IndicatorTask implements Runnable {
    // 0 shows the indicator, any other value hides it
    public final int resId;

    public final com.google.android.material.progressindicator.l lastItem;

    public IndicatorTask(com.google.android.material.progressindicator.l indicator, int mode) {
        this.resId = mode;
        this.lastItem = indicator;
    }

    @Override
    public final void run() {
        int mode = this.resId;
        com.google.android.material.progressindicator.l indicator = this.lastItem;
        switch (mode) {
            case 0:
                if (indicator.lIlI > 0) {
                    // The current uptime is recorded only when lIlI is positive, before the
                    // indicator becomes visible (0 is View.VISIBLE).
                    indicator.lIll = SystemClock.uptimeMillis();
                }

                indicator.setVisibility(0);
                break;
            default:
                AnimatedVisibilityDrawable drawable = (AnimatedVisibilityDrawable) indicator.getCurrentDrawable();
                // Hiding starts by changing the current drawable's visibility. The view itself
                // goes INVISIBLE (4) only when neither the progress drawable nor the indeterminate
                // drawable is still visible.
                drawable.changeVisibility(false, false, true);
                if ((indicator.getProgressDrawable() == null || !indicator.getProgressDrawable().isVisible()) && (
                        indicator.getIndeterminateDrawable() == null
                                || !indicator.getIndeterminateDrawable().isVisible())) {
                    indicator.setVisibility(4);
                }

                // This field is reset to -1 on every hide, whether or not the view was made
                // invisible.
                indicator.lIll = -1L;
                break;
        }

    }
}
