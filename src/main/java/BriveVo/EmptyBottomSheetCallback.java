package BriveVo;

import android.view.View;

/**
 * Both callbacks do nothing, so sheet slides and state changes are ignored.
 */
public final class EmptyBottomSheetCallback extends ViewTransitionListener {
    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
    @Override
    public void onStateChanged(View bottomSheet, int newState) {
    }
}
