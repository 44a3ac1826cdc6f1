package BriveVo;

import android.view.View;

/**
 * End actions of a short on-screen notice: kind 0 (after it faded in) waits, then fades it out;
 * kind 1 (after the fade-out) hides it.
 */
public final class HideViewAction implements Runnable {
    public final View view;
    public final int kind;

    public HideViewAction(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            // The notice stays readable for 2 s before it fades.
            view.animate().alpha(0f).setStartDelay(2000).setDuration(300)
                    .withEndAction(new HideViewAction(view, 1)).start();
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
