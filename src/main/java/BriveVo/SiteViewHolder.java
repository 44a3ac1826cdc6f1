/*
 * Holds an item view and a visibility flag. animateShow brings two supplied views back to full
 * opacity and zero horizontal offset over 150 ms, using the shared decelerating interpolator.
 */
package BriveVo;

import android.animation.TimeInterpolator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public final class SiteViewHolder {

    // 共用的動畫 interpolator
    public static final TimeInterpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator();
    public static final TimeInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    public boolean flagged;
    public final View view;
    public boolean visible = true;

    public SiteViewHolder(View itemView) {
        this.view = itemView;
    }

    public final void animateShow(View infoOverlayView, View actionButtonsView) {
        // visible starts true, so animateShow does nothing until other code sets it to false.
        if (this.visible) {
            return;
        }
        this.visible = true;

        infoOverlayView.animate()
          .alpha(1.0f)
          .translationX(0.0f)
          .setDuration(150L)
          .setInterpolator(DECELERATE_INTERPOLATOR)
          .start();

        actionButtonsView.animate()
          .alpha(1.0f)
          .translationX(0.0f)
          .setDuration(150L)
          .setInterpolator(DECELERATE_INTERPOLATOR)
          .start();
    }
}
