package BriveVo;

/**
 * Scrolls a popup menu's list while a drag holds near its edge (the work of androidx's
 * AutoScrollHelper, whose animation step is private): each frame DispatchRunnable4 kind 4 scrolls
 * the list by the curve's speed until the curve has faded out or the list cannot scroll further.
 */
public final class ScrollAnimator {
    public final MenuListView listView;
    /** The list scrolled each frame (the same list). */
    public final MenuListView scroller;
    public final ProgressCurve curve = new ProgressCurve();
    public boolean running;
    public boolean firstFrame;
    /** Set when the next frame must first cancel the list's own touch handling. */
    public boolean pendingCancel;

    public ScrollAnimator(MenuListView listView) {
        this.listView = listView;
        this.scroller = listView;
    }

    /** Whether the list can still move the way the curve scrolls (endScale's sign). */
    public final boolean canScroll() {
        int direction = curve.endScale > 0 ? 1 : curve.endScale < 0 ? -1 : 0;
        return direction != 0 && listView.canScrollList(direction);
    }
}
