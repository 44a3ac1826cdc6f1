package BriveVo;

import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.activity.OnBackPressedCallback;
import androidx.core.view.ViewPropertyAnimatorCompat;

/**
 * The action-mode state of a window host (the work of AppCompat's package-private delegate): the
 * mode showing, its bar view (in the layout or in a popup) and the bar's fade animation.
 */
public final class DelegateImpl {
    public Window window;
    public View subDecor;
    public androidx.appcompat.view.ActionMode actionMode;
    public View actionModeView;
    public PopupWindow actionModePopup;
    public Runnable showActionModePopup;
    public ViewPropertyAnimatorCompat fadeAnimation;
    /** Closes the showing mode on Back; null when the host has no back dispatcher. */
    public OnBackPressedCallback backCallback;

    /** Back closes an action mode only while one is showing. */
    public void onActionModeFinished() {
        if (this.backCallback != null) {
            this.backCallback.setEnabled(this.actionMode != null);
        }
    }
}
