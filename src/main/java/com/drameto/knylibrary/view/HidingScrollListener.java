/*
 * Turns RecyclerView scroll deltas into hide and show events for controls such as toolbars. Each
 * instance tracks whether the controls are visible and how far the list has scrolled in the
 * direction that would change that. When that distance passes 20 pixels, setHide or setShow resets
 * the count and calls the subclass's onHide or onShow.
 */
package com.drameto.knylibrary.view;

import androidx.recyclerview.widget.RecyclerView;

public abstract class HidingScrollListener extends RecyclerView.OnScrollListener {

    private static final String logTag = HidingScrollListener.class.getSimpleName();

    /**
     * Holds the distance scrolled since the last toggle; it grows positive while visible and
     * scrolling down, and negative while hidden and scrolling up.
     */
    private int scrollOffset = 0;
    private boolean controlsVisible = true;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // The threshold is checked before this event's dy is added, so the toggle fires one event
        // late. For example, while visible, dy values of 15 and then 10 bring the count to 25, and
        // the hide happens on the next event.
        if (scrollOffset > ScrollOffsetThreshold && controlsVisible) {
            setHide();
        } else if (scrollOffset < -ScrollOffsetThreshold && !controlsVisible) {
            setShow();
        }

        // Only scrolling that could change the state is counted; scrolling up while visible
        // neither adds to nor reduces the count.
        if ((controlsVisible && dy > 0) || (!controlsVisible && dy < 0)) {
            scrollOffset += dy;
        }

    }

    public abstract void onHide();

    public abstract void onShow();


    public boolean isControlsVisible() {
        return controlsVisible;
    }

    /**
     * Changes only the flag; unlike setHide and setShow it neither resets the count nor calls
     * onHide or onShow.
     */
    public void setControlsVisible(boolean controlsVisible) {
        this.controlsVisible = controlsVisible;
    }

    public void setHide() {
        this.controlsVisible = false;
        this.scrollOffset = 0;
        onHide();
    }

    public void setShow() {
        this.controlsVisible = true;
        this.scrollOffset = 0;
        onShow();
    }

    private static final int ScrollOffsetThreshold = 20;
}
