package BriveVo;

import android.view.View;

/**
 * Holds three views, set once at construction.
 */
public final class TripleViewHolder {
    public final View topView;
    public final View middleView;
    public final View bottomView;

    public TripleViewHolder(View view, View view2, View view3) {
        this.topView = view;
        this.middleView = view2;
        this.bottomView = view3;
    }
}
