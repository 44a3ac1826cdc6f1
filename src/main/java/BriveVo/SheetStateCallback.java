package BriveVo;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Bottom-sheet state callback. kind 0: a map screen's sheet (BottomSheetController) whose shown
 * flag follows the sheet into and out of the hidden state, and whose opening the screen hears; kind 2: the permission banner, whose
 * expand and collapse are reported and which is hidden when swiped away.
 */
public final class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final int kind;
    public final Object target;

    public SheetStateCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(View bottomSheet, int newState) {
        if (kind == 0) {
            BottomSheetController controller = (BottomSheetController) target;
            // Dragging and settling are passing states; only where the sheet comes to rest counts.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                if (controller.shown) controller.setShown(false);
                // The screen's sheet listener hears which sheet was closed.
                if (controller.context instanceof BaseMapActivity && ((BaseMapActivity) controller.context).bottomSheets != null) {
                    ((BaseMapActivity) controller.context).bottomSheets.notifySheetHidden(controller.sheetTag);
                }
            } else if (newState != BottomSheetBehavior.STATE_DRAGGING && newState != BottomSheetBehavior.STATE_SETTLING) {
                if (!controller.shown) controller.setShown(true);
            }
            // A map screen hears when one of its sheets opens, to show the chosen station again.
            if ((newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_HALF_EXPANDED)
                    && controller.context instanceof BaseMapActivity) {
                ((BaseMapActivity) controller.context).onPanelOpened();
            }
            return;
        }
        PermissionBannerView banner = (PermissionBannerView) target;
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            PermissionBannerView.logBannerToggle(true);
        } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            PermissionBannerView.logBannerToggle(false);
        } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            banner.hide();
        }
    }

    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
        // Only resting states matter to both sheets.
    }
}
