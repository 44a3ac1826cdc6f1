package BriveVo;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * Smooth scroller that lands the target on the snap position, with a capped duration.
 */
public final class CenteredSmoothScroller extends BaseSmoothScroller {
    public final RecyclerHost recyclerHolder;

    public CenteredSmoothScroller(RecyclerHost recyclerHost, Context context) {
        this.recyclerHolder = recyclerHost;
        super(context);
    }

    @Override
    public final void onTargetFound(View view, ScrollAction action) {
        RecyclerHost recyclerHost = this.recyclerHolder;
        int[] iArrII = recyclerHost.calculateDistanceToFinalSnap(recyclerHost.recyclerView.getLayoutManager(), view);
        int i = iArrII[0];
        int i2 = iArrII[1];
        // The largest axis distance sets the time, which is capped at 100 by the override below.
        // For example, a time of 100 gives ceil(100 / 0.3356) = 298.
        int iCeil = (int) Math.ceil(calculateTimeForScrolling(Math.max(Math.abs(i), Math.abs(i2))) / 0.3356d);
        // When the computed time is 0, the action is left unchanged.
        if (iCeil > 0) {
            action.dx = i;
            action.dy = i2;
            action.duration = iCeil;
            action.interpolator = this.mDecelerateInterpolator;
            action.changed = true;
        }
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // On a 480 dpi screen this returns about 0.208.
        return 100.0f / displayMetrics.densityDpi;
    }

    @Override
    public final int calculateTimeForScrolling(int i) {
        return Math.min(100, super.calculateTimeForScrolling(i));
    }
}
