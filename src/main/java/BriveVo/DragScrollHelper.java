package BriveVo;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Drag state of a scroll thumb on a vertical track; TaskDispatcher.handleDragTouch feeds it the
 * touch events. Coordinates are those of the track's parent, the view the events arrive on.
 */
public final class DragScrollHelper {
    public final View thumbView;
    public final View trackView;
    public final float touchSlop;
    public boolean enabled = true;
    public boolean dragging;
    public float downX;
    public float downY;
    public float lastY;
    public float dragStartY;
    public int dragStartOffset;
    /** The thumb's offset from the top of the track, in pixels. */
    public int currentOffset;
    public int thumbHeight;

    public DragScrollHelper(View trackView, View thumbView) {
        this.trackView = trackView;
        this.thumbView = thumbView;
        this.touchSlop = ViewConfiguration.get(trackView.getContext()).getScaledTouchSlop();
    }

    public Rect getTrackRect() {
        return new Rect(trackView.getLeft(), trackView.getTop(), trackView.getRight(), trackView.getBottom());
    }

    public boolean isInside(View view, float x, float y) {
        return x >= view.getLeft() && x < view.getRight() && y >= view.getTop() && y < view.getBottom();
    }

    /** Moves the thumb, kept within the track. */
    public void moveThumbTo(int offset) {
        thumbHeight = thumbView.getHeight();
        int max = Math.max(0, trackView.getHeight() - thumbHeight);
        currentOffset = Math.max(0, Math.min(offset, max));
        thumbView.setTranslationY(currentOffset);
    }

    public void setDragging(boolean dragging) {
        this.dragging = dragging;
        thumbView.setPressed(dragging);
        if (trackView.getParent() != null) {
            trackView.getParent().requestDisallowInterceptTouchEvent(dragging);
        }
    }
}
