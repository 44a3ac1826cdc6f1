/*
 * Runnable that starts or finishes the moon zoom overlay on a MoonDetailActivity, chosen by mode.
 * Mode 0 puts the stage at the transform from computeHeroTransform and animates it to identity
 * over 260 ms while the backdrop and close button fade in and the page fades and shrinks to 96%.
 * Any other mode hides the overlay, shows the ad banner again and resets the stage transform.
 */
package BriveVo;

import android.view.animation.DecelerateInterpolator;

import com.drameto.ads.AdBannerView2;
import com.drameto.TaiwanWeatherInformation.weathercitytown.moon.MoonDetailActivity;

public final class MoonEntranceAnimation implements Runnable {
    public final int mode;
    public final MoonDetailActivity activity;

    public MoonEntranceAnimation(MoonDetailActivity activity, int n) {
        this.mode = n;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                String[] labels = MoonDetailActivity.WEEKDAY_NAMES;
                float[] arrf = this.activity.computeHeroTransform();
                // The pivot goes at the centre so the hero scale grows and shrinks around the
                // stage's middle.
                this.activity.zoomStage.setPivotX(this.activity.zoomStage.getWidth() / 2.0f);
                this.activity.zoomStage.setPivotY(this.activity.zoomStage.getHeight() / 2.0f);
                this.activity.zoomStage.setScaleX(arrf[0]);
                this.activity.zoomStage.setScaleY(arrf[0]);
                this.activity.zoomStage.setTranslationX(arrf[1]);
                this.activity.zoomStage.setTranslationY(arrf[2]);
                this.activity.zoomStage.animate().scaleX(1.0f).scaleY(1.0f).translationX(0.0f).translationY(0.0f).setDuration(260L).setInterpolator(new DecelerateInterpolator()).start();
                this.activity.zoomBackdrop.animate().alpha(1.0f).setDuration(260L).start();
                // The close button waits 120 ms and fades for 150 ms, so it finishes at 270 ms,
                // just after the 260 ms zoom.
                this.activity.zoomCloseButton.animate().alpha(1.0f).setStartDelay(120L).setDuration(150L).start();
                this.activity.pageView.animate().alpha(0.0f).scaleX(0.96f).scaleY(0.96f).setDuration(260L).start();
                return;
            }
            default: {
                String[] labels = MoonDetailActivity.WEEKDAY_NAMES;
                this.activity.zoomOverlay.setVisibility(8);
                AdBannerView2.setHiddenByActivity(this.activity, false);
                // Leaves the stage at identity while the overlay is gone.
                this.activity.zoomStage.setScaleX(1.0f);
                this.activity.zoomStage.setScaleY(1.0f);
                this.activity.zoomStage.setTranslationX(0.0f);
                this.activity.zoomStage.setTranslationY(0.0f);
                return;
            }
        }
    }
}
