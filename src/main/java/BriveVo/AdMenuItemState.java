/*
 * Adapts either an action menu item view or an overflow button to DropdownAction, and mode chooses
 * how each override reaches its popup. In mode 0 the popup comes from the item's popup callback
 * through its owner's actionButtonPopup, and a click invokes the item. In mode 1 the popup is the
 * loading indicator's overflowPopup, a click opens the overflow menu, and toggle hides that menu.
 */
package BriveVo;

import android.view.View;

import androidx.appcompat.view.menu.ActionMenuItemView;

public final class AdMenuItemState extends DropdownAction {
    // 0: action menu item view, 1: overflow button
    public final int mode;
    /**
     * Held as a plain View and cast back to the concrete type for its mode in each override.
     */
    public final View view;

    public AdMenuItemState(ActionMenuItemView actionMenuItemView) {
        super(actionMenuItemView);
        this.mode = 0;

        this.view = actionMenuItemView;
    }

    /**
     * The superclass receives anchor while view keeps overflowButton, so the two may be different
     * objects.
     */
    public AdMenuItemState(OverflowButton overflowButton, OverflowButton anchor) {
        super(anchor);
        this.mode = 1;

        this.view = overflowButton;
    }

    @Override
    public final ShowablePopup getListener() {
        PopupHelper popupHelper;
        int i = this.mode;
        Object target = this.view;
        ShowablePopup popup = null;
        switch (i) {
            case 0:
                PopupSource popupSource = ((ActionMenuItemView) target).mPopupCallback;
                // The callback is cast to PresenterPopupSource; null is returned when the callback
                // is absent or its owner has no action button popup.
                if (popupSource != null && (popupHelper = ((PresenterPopupSource) popupSource).owner.actionButtonPopup) != null) {
                    popup = popupHelper.getPopup();
                }
                return popup;
            default:
                PopupHelper overflowPopup = ((OverflowButton) target).loadingIndicator.overflowPopup;
                return overflowPopup != null ? overflowPopup.getPopup() : popup;
        }
    }

    @Override
    public final boolean performClick() {
        int i = this.mode;
        boolean result = true;
        Object target = this.view;
        switch (i) {
            case 0:
                ActionMenuItemView actionMenuItemView = (ActionMenuItemView) target;
                MenuItemInvoker invoker = actionMenuItemView.mItemInvoker;
                // Returns false when no invoker is set or the invoker rejects the item's data.
                if (invoker == null || !invoker.invokeItem(actionMenuItemView.mItemData)) {
                    return false;
                }
                // After a successful invoke, the result is true only if a popup exists and is
                // showing.
                ShowablePopup listener = getListener();
                if (listener != null && listener.isShowing()) {
                    return result;
                }
                result = false;
                return result;
            default:
                ((OverflowButton) target).loadingIndicator.showOverflowMenu();
                return true;
        }
    }

    @Override
    public boolean toggle() {
        if (this.mode != 1) {
            return super.toggle();
        }
        LoadingIndicator loadingIndicator = ((OverflowButton) this.view).loadingIndicator;
        // While an open request is still posted, the menu is left as it is and false is returned.
        if (loadingIndicator.postedOpenRunnable != null) {
            return false;
        }
        loadingIndicator.hideOverflowMenu();
        return true;
    }
}
