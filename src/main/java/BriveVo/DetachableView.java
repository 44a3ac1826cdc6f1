package BriveVo;

import android.view.View;

/** A view that TaskRunnable3 kind 20 takes out of its parent. */
public final class DetachableView {
    public final View view;

    public DetachableView(View view) {
        this.view = view;
    }
}
