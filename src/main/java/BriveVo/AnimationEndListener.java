package BriveVo;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

/**
 * Runs when a view animation ends. Kind 2: an action mode's bar has faded out (ActionModeCallback
 * onDestroyActionMode): the bar is hidden, its popup closed, and the host's fade cleared.
 */
public final class AnimationEndListener extends ViewPropertyAnimatorListenerAdapter {
    public final int kind;
    public final Object owner;

    public AnimationEndListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(View view) {
        DelegateImpl host = (DelegateImpl) ((ActionModeCallback) this.owner).delegate;
        host.actionModeView.setVisibility(View.GONE);
        if (host.actionModePopup != null) {
            host.actionModePopup.dismiss();
        } else if (host.actionModeView.getParent() instanceof View) {
            ((View) host.actionModeView.getParent()).requestApplyInsets();
        }
        host.fadeAnimation.setListener(null);
        host.fadeAnimation = null;
        if (host.subDecor != null) {
            host.subDecor.requestApplyInsets();
        }
    }
}
