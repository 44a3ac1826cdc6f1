package BriveVo;

import android.animation.ValueAnimator;

/**
 * Frame listener of the EEW sheet's snap animation (kind 4): each animated height becomes the
 * sheet's drag height.
 */
public final class SheetUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final SheetController controller;

    public SheetUpdateListener(int kind, SheetController controller) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        controller.sheetHeight = (Float) animation.getAnimatedValue();
        controller.applySheetHeight();
    }
}
