/*
 * Runnable that animates the view held in the layout's lIlI field vertically, with the direction
 * chosen by mode. Each run first calls layout.l(). It then starts a translationY animation with
 * the layout's lIIIl listener and stores the returned animator in lIIII.
 */
package BriveVo;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class LayoutAnimRunnable implements Runnable {
    public final ActionBarOverlayLayout layout;
    public final int mode;

    public LayoutAnimRunnable(ActionBarOverlayLayout actionBarOverlayLayout, int i) {
        this.mode = i;
        this.layout = actionBarOverlayLayout;
    }

    // Mode 0 slides the bar back to its resting position; any other mode slides it up by its height.
    @Override
    public final void run() {
        ActionBarOverlayLayout actionBarOverlayLayout;
        switch (this.mode) {
            case 0:
                this.layout.l();
                ActionBarOverlayLayout actionBarOverlayLayout2 = this.layout;
                // The animator reference in lIIII is replaced on every run, so the layout only
                // ever holds the latest one.
                actionBarOverlayLayout2.lIIII = actionBarOverlayLayout2.lIlI.animate().translationY(0.0f).setListener(this.layout.lIIIl);
                return;
            default:
                this.layout.l();
                actionBarOverlayLayout = this.layout;
                // The target is minus the view's current height, so a 56 px bar moves to -56.
                actionBarOverlayLayout.lIIII = actionBarOverlayLayout.lIlI.animate().translationY((float) (-this.layout.lIlI.getHeight())).setListener(this.layout.lIIIl);
                return;
        }
    }
}
