package BriveVo;

import android.view.View;

public final class SiteViewHolder {

    // 共用的動畫 interpolator
    public static final CurveInterpolator DECELERATE_INTERPOLATOR = new CurveInterpolator(2);
    public static final CurveInterpolator LINEAR_INTERPOLATOR = new CurveInterpolator(0);
    public boolean flagged;
    public final View view;
    public boolean visible = true;

    public SiteViewHolder(View itemView) {
        this.view = itemView;
    }

    public final void animateShow(View infoOverlayView, View actionButtonsView) {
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
