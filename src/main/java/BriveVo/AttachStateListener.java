package BriveVo;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Attach-state listener on a popup's anchor, selected by kind. Kind 0 (CascadingMenuPopup): when
 * the anchor leaves the window, the popup's global layout listener is removed and this listener
 * unregisters itself.
 */
public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final int kind;
    public final Object target;

    public AttachStateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        if (this.kind == 0) {
            CascadingMenuPopup popup = (CascadingMenuPopup) this.target;
            ViewTreeObserver observer = popup.treeObserver;
            if (observer != null) {
                // A dead observer rejects calls, so the view's current one is used instead.
                if (!observer.isAlive()) {
                    popup.treeObserver = view.getViewTreeObserver();
                }
                popup.treeObserver.removeGlobalOnLayoutListener(popup.globalLayoutListener);
            }
            view.removeOnAttachStateChangeListener(this);
        }
    }
}
