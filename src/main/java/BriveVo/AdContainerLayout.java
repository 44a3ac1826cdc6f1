/*
 * Wraps one ad content view in a frame that fills its parent and passes every touch it sees to a
 * helper without consuming it. When its children are cleared, it calls destroy on each AdViewHost
 * child once all children have been detached.
 */
package BriveVo;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.internal.util.zzat;

import java.util.ArrayList;

public final class AdContainerLayout extends FrameLayout {
    public final zzat touchForwarder;

    public AdContainerLayout(Context context, View adContent, zzat touchForwarder) {
        super(context);

        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
        );
        setLayoutParams(params);

        addView(adContent);

        this.touchForwarder = touchForwarder;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // The event is only observed here; returning false lets it continue down to the child
        // views as usual.
        touchForwarder.zza(ev);
        return false;
    }

    @Override
    public final void removeAllViews() {
        // Hosts are collected first because after super.removeAllViews getChildAt can no longer
        // reach them.
        ArrayList<AdViewHost> childrenToDestroy = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof AdViewHost) {
                childrenToDestroy.add((AdViewHost) child);
            }
        }

        super.removeAllViews();

        int size = childrenToDestroy.size();
        for (int j = 0; j < size; j++) {
            childrenToDestroy.get(j).destroy();
        }
    }
}
