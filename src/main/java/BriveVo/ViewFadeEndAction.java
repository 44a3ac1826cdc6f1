package BriveVo;

import android.view.View;

/**
 * The end state of a fade-in, posted to a view's queue: the view is shown at full opacity. The
 * owner (e.g. the onboarding sheet's Refreshable) is kept for the posting code's reference.
 */
public final class ViewFadeEndAction implements Runnable {
    public final Object owner;
    public final View view;

    public ViewFadeEndAction(Object owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void run() {
        view.animate().cancel();
        view.setAlpha(1.0F);
        view.setVisibility(View.VISIBLE);
    }
}
