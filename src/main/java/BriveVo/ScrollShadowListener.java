package BriveVo;

import android.view.View;

/**
 * Scroll listener of the bottom tab bar. Kind 0: while more tabs lie to the right, the settings
 * button's frame is raised (4 dp) so it casts a shadow over the tabs scrolling under it.
 */
public final class ScrollShadowListener implements View.OnScrollChangeListener {
    public final View shadowView;
    public final int kind;

    public ScrollShadowListener(View shadowView, int kind) {
        this.shadowView = shadowView;
        this.kind = kind;
    }

    @Override
    public final void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        float elevation = v.canScrollHorizontally(1) ? 4.0f * v.getResources().getDisplayMetrics().density : 0.0f;
        shadowView.setElevation(elevation);
    }
}
