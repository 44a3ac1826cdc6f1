package BriveVo;

import android.animation.ValueAnimator;

/**
 * A list's fast-scroll bar show/hide animation (the part of RecyclerView's package-private
 * FastScroller that its hide runnable, DispatchRunnable4 kind 21, reads): the animator of the
 * bar's alpha and its state, 0 hidden, 1 fading in, 2 shown, 3 fading out.
 */
public final class AnimationState {
    public final ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
    public int state;
}
