/*
 * When the spinner's popup is dismissed, removes the global layout listener from the spinner's
 * ViewTreeObserver so that it stops receiving layout callbacks. The null check skips removal when
 * no observer is returned.
 */
package BriveVo;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

/**
 * 彈窗關閉時，把註冊在 spinner 上的全域版面監聽移除。
 */
public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final SpinnerPopupWindow popup;
    public final GlobalLayoutListener layoutListener;

    public PopupDismissListener(SpinnerPopupWindow popup, GlobalLayoutListener layoutListener) {
        this.popup = popup;
        this.layoutListener = layoutListener;
    }

    @Override
    public final void onDismiss() {
        ViewTreeObserver vto = popup.spinner.getViewTreeObserver();
        if (vto != null) {
            vto.removeGlobalOnLayoutListener(layoutListener);
        }
    }
}
