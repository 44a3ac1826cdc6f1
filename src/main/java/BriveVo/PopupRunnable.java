/*
 * Runnable that carries out one of two deferred actions on a WindowDelegate, selected by the
 * integer given at construction. Case 0 flushes the pending feature invalidations recorded in the
 * delegate's bit mask and then resets that state. Any other value shows the action popup and
 * either reveals its view at once or fades it in.
 */
package BriveVo;

import android.view.View;

public final class PopupRunnable implements Runnable {
    public final int switching_field;
    public final WindowDelegate delegate;

    public PopupRunnable(WindowDelegate popupwindow, int name) {
        this.switching_field = name;
        this.delegate = popupwindow;
    }

    @Override
    public final void run() {
        ViewAnimation fadeIn;
        View view;
        switch (this.switching_field) {
            case 0:
                // Flush the pending feature invalidations.
                WindowDelegate popupwindow = this.delegate;
                // Bit 1 maps to feature 0 and bit 4096 to feature 108; any other set bits are
                // dropped when the mask is cleared below.
                if ((popupwindow.pendingFeatures & 1) != 0) {
                    popupwindow.invalidateFeature(0);
                }
                WindowDelegate popupwindow2 = this.delegate;
                if ((popupwindow2.pendingFeatures & 4096) != 0) {
                    popupwindow2.invalidateFeature(108);
                }
                // Both fields are reset only after both bits are checked, so the next batch starts
                // from an empty mask.
                this.delegate.invalidatePosted = false;
                this.delegate.pendingFeatures = 0;
                return;
            default:
                // Show the popup, fading it in when the decor view is already laid out.
                this.delegate.actionPopup.showAtLocation(this.delegate.actionView, 55, 0, 0);
                WindowDelegate popupwindow3 = this.delegate;
                ViewAnimation animator = popupwindow3.fadeAnimator;
                // A running fade is cancelled first so two animators never drive the view's alpha
                // at the same time.
                if (animator != null) {
                    animator.cancel();
                }
                WindowDelegate popupwindow4 = this.delegate;
                // When the decor is not installed, is null or has not been laid out, the view is
                // shown at once at full alpha (visibility 0 is View.VISIBLE) instead of fading.
                if (!popupwindow4.decorInstalled || (view = popupwindow4.decorView) == null || !view.isLaidOut()) {
                    this.delegate.actionView.setAlpha(1.0f);
                    this.delegate.actionView.setVisibility(0);
                    return;
                }
                // Starting at alpha 0 and animating to 1 gives the fade; the animator is kept on
                // the delegate so a later show can cancel it.
                this.delegate.actionView.setAlpha(0.0f);
                WindowDelegate popupwindow5 = this.delegate;
                View view2 = popupwindow5.actionView;
                fadeIn = ViewAnimations.animate(view2);
                fadeIn.alpha(1.0f);
                popupwindow5.fadeAnimator = fadeIn;
                fadeIn.setListener(new PopupAnimationListener(0, this));
                return;
        }
    }
}
