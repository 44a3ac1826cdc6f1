/*
 * Smooth scroller for a RecyclerView that moves a target view to the spot a SnapHelper would snap
 * it to. Time per pixel shrinks as screen density grows, and each time estimate is capped at 100
 * ms before it is stretched into the final decelerating move.
 */
package BriveVo;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public final class CenteredSmoothScroller extends LinearSmoothScroller {
    public final SnapHelper recyclerHolder;

    public CenteredSmoothScroller(SnapHelper recyclerHost, Context context) {
        super(context);
        this.recyclerHolder = recyclerHost;
    }

    @Override
    public final void onTargetFound(View view, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
        SnapHelper recyclerHost = this.recyclerHolder;
        // The scroller runs on the snap helper's RecyclerView, so its layout manager is that one.
        int[] iArrII = recyclerHost.calculateDistanceToFinalSnap(getLayoutManager(), view);
        int i = iArrII[0];
        int i2 = iArrII[1];
        // Worked example: for a 500 px distance at 480 dpi, super gives ceil(500 × 100/480) = 105
        // ms, the cap makes it 100, and ceil(100 / 0.3356) = 298 ms of decelerated motion.
        int iCeil = (int) Math.ceil(calculateTimeForScrolling(Math.max(Math.abs(i), Math.abs(i2))) / 0.3356d);
        // A zero snap distance gives zero time, so no action update is made.
        if (iCeil > 0) {
            action.update(i, i2, iCeil, this.mDecelerateInterpolator);
        }
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return 100.0f / displayMetrics.densityDpi;
    }

    @Override
    public final int calculateTimeForScrolling(int i) {
        return Math.min(100, super.calculateTimeForScrolling(i));
    }
}
