package BriveVo;

import android.view.View;

import androidx.appcompat.widget.MenuPopupWindow;

/**
 * A menu shown in one popup window next to its anchor (the non-cascading menu popup). Its layout
 * listener (GlobalLayoutListener kind 5) moves a non-modal popup along with the anchor.
 */
public final class SingleMenuPopup {
    public final MenuPopupWindow popupWindow;
    public View shownAnchorView;
    public boolean dismissed;

    public SingleMenuPopup(MenuPopupWindow popupWindow, View shownAnchorView) {
        this.popupWindow = popupWindow;
        this.shownAnchorView = shownAnchorView;
    }

    /** Showing until dismissed through this popup, and only while its window shows. */
    public final boolean isShowing() {
        return !dismissed && popupWindow.isShowing();
    }

    public final void dismiss() {
        if (isShowing()) {
            popupWindow.dismiss();
        }
        dismissed = true;
    }
}
