/*
 * Extends NestedScrollView so that one listener hears about every scroll change. The listener is
 * also told to hide the controls once downward travel passes 20 pixels, and to show them once
 * upward travel passes 20 pixels. The listener is attached with setOnScrollChangedListener.
 * onScrollChanged keeps the running distance, the last position and the visibility flag in the
 * public fields between calls, and runs the threshold check before adding the newest movement.
 */
package com.drameto.parallaxscrollimageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class NotifyScrollView extends NestedScrollView
{

    public onScrollChangedListener scrollListener;
    /**
     * Signed distance built up only in the direction that would flip visibility. It is reset to
     * zero each time the controls toggle, and setControlsVisible leaves it untouched.
     */
    public int scrollDelta = 0;
    public int lastScrollY = 0;
    public boolean uiVisible = true;

    public NotifyScrollView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public final void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY)
    {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt)
    {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null)
            scrollListener.onScrollChanged(this, l, t, oldl, oldt);
        // Hide or show the controls once enough scrolling in one direction has built up
        if (scrollDelta > 20 && uiVisible) {
            if (scrollListener != null)
                scrollListener.onHide();
            uiVisible = false;
            scrollDelta = 0;
        } else if (scrollDelta < -20 && !uiVisible) {
            if (scrollListener != null)
                scrollListener.onShow();
            scrollDelta = 0;
            uiVisible = true;
        }

        // Uses the previous position, clamped at zero. Example: lastScrollY 100 and oldt 130 give
        // dy 30 while the controls are visible, so scrollDelta becomes 30 and the next event's
        // check hides them.
        int scrollY = oldt < 0 ? 0 : oldt;
        int dy = scrollY - lastScrollY;

        // Movement against the pending direction is ignored rather than subtracted.
        if ((uiVisible && dy > 0) || (!uiVisible && dy < 0)) {
            scrollDelta = scrollDelta + dy;
        }
        lastScrollY = scrollY;
    }

    public void setControlsVisible(boolean visible)
    {
        uiVisible = visible;
    }

    public void setOnScrollChangedListener(onScrollChangedListener listener)
    {
        scrollListener = listener;
    }

    /**
     * Told of every scroll, and when the controls should hide (scrolling down) or show again (up).
     */
    public interface onScrollChangedListener {
        void onHide();

        void onShow();

        void onScrollChanged(NotifyScrollView scrollView, int x, int y, int oldX, int oldY);
    }
}
