// Stand-in for the Mobile Ads SDK internal layout step of its loading overlay in picture-in-picture (not rebuilt: the SDK is not served; no ad ever fills, so the overlay is never shown).
package BriveVo;

import android.view.View;
import android.view.WindowManager;

/** Kind 14: in picture-in-picture the loading overlay fills the small window. */
public final class PipLayoutTask implements Runnable {
    public final AdRequest2 overlay;
    public final int kind;
    public final View view;

    public PipLayoutTask(AdRequest2 overlay, int kind, View view) {
        this.overlay = overlay;
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) this.view.getLayoutParams();
        if (params == null) {
            return;
        }
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        try {
            ((WindowManager) this.overlay.extra).updateViewLayout(this.view, params);
        } catch (RuntimeException e) {
            // A view no longer attached to the window manager is left alone.
        }
    }
}
