/*
 * Bottom sheet callback whose slide and state-change handlers both do nothing.
 */
package BriveVo;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class EmptyBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
    @Override
    public void onStateChanged(View bottomSheet, int newState) {
    }
}
