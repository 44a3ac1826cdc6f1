/*
 * Layout-change listener with two modes. In mode 0 it waits until the view is visible with a
 * positive height, then detaches itself, scrolls the target so the view sits near the top, and
 * animates a rounded glow ring as the foreground of the activity's rewarded card. Any other mode
 * passes the target to the host's onTargetVisible on each layout in which the target is visible.
 */
package BriveVo;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.KeyEvent;
import android.view.View;

import com.drameto.TaiwanWeatherInformation.knystore.KNYStoreActivity;

/**
 * Mode 0: once the view is laid out and visible, scrolls to it and flashes a glow around the
 * rewarded card. Otherwise hands the target to its host whenever it is visible.
 */
public final class RewardGlowLayoutListener implements View.OnLayoutChangeListener {
    public final int mode;
    public final KeyEvent.Callback host;
    public final View target;
    public RewardGlowLayoutListener(KeyEvent.Callback host, View target, int mode) { this.mode = mode; this.target = target; this.host = host; }

    @Override
    public final void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
        int mode = this.mode;
        KeyEvent.Callback host = this.host;
        View target = this.target;
        switch (mode) {
            case 0: {

                KNYStoreActivity activity = (KNYStoreActivity) host;
                // Until the view is visible with a positive height, the listener stays attached
                // and tries again on the next layout.
                if (v.getVisibility() != View.VISIBLE || b <= t) {
                    break;

                }

                // It is removed before doing any work, so the scroll and the glow run only once,
                // even if later steps throw.
                v.removeOnLayoutChangeListener(this);
                // The scroll leaves a 12dp margin above the view, clamped at 0. For example, at
                // density 3 a view top of 100px scrolls to 100 - 36 = 64.
                target.scrollTo(0, Math.max(0, v.getTop() - Math.round(12f * activity.getResources().getDisplayMetrics().density)));
                StoreRewardedCard card = activity.rewardedCard;
                final View view = card.rewardedCardView;
                try {
                    final float density = view.getResources().getDisplayMetrics().density;
                    GradientDrawable ring = new GradientDrawable();
                    ring.setColor(Color.TRANSPARENT);
                    ring.setCornerRadius(16f * density);
                    ring.setStroke(Math.round(2f * density), view.getContext().getColor(StoreColorIds.store_rewarded_glow));
                    int inset = Math.round(4f * density);
                    // The ring is inset 4dp at the top and bottom only.
                    Drawable glow = new InsetDrawable(ring, 0, inset, 0, inset);
                    // The glow starts fully transparent, and the animator's values are routed to
                    // it through the update handler.
                    glow.setAlpha(0);
                    view.setForeground(glow);
                    // The four values rise from 0 to 255, hold, then fall back to 0 across the
                    // 1200ms duration, so the card ends with an invisible foreground.
                    ValueAnimator anim = ValueAnimator.ofInt(0, 255, 255, 0);
                    anim.setDuration(1200);
                    anim.addUpdateListener(new AnimatorUpdateHandler(5, glow));
                    anim.addListener(new AnimatorEndHandler(8, card));
                    anim.start();
                } catch (Exception | Error ignored) {

                }


                break;
            }
            default: {

                // The check is on the target's visibility, not the changed view's, and the
                // listener is never removed in this mode.
                if (target.getVisibility() == View.VISIBLE) {
                    ((VisibilityHost) host).onTargetVisible(target);

                }

                break;
            }
        }
    }

}
