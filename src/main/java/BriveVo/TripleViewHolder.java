package BriveVo;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds three views, set once at construction. As the moon screen's app bar offset listener it
 * fades the hero out while the bar collapses: the moon (top) also shrinks, the content (middle)
 * and texts (bottom) only fade.
 */
public final class TripleViewHolder implements AppBarLayout.OnOffsetChangedListener {
    public final View topView;
    public final View middleView;
    public final View bottomView;

    public TripleViewHolder(View view, View view2, View view3) {
        this.topView = view;
        this.middleView = view2;
        this.bottomView = view3;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int range = appBarLayout.getTotalScrollRange();
        // 0 fully expanded, 1 fully collapsed; a bar that cannot scroll stays expanded.
        float collapsed = range > 0 ? Math.min(1.0f, -verticalOffset / (float) range) : 0.0f;
        float alpha = 1.0f - collapsed;
        float scale = 1.0f - 0.3f * collapsed;
        this.topView.setScaleX(scale);
        this.topView.setScaleY(scale);
        this.topView.setAlpha(alpha);
        this.middleView.setAlpha(alpha);
        this.bottomView.setAlpha(alpha);
    }
}
