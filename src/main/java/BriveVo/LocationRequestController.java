package BriveVo;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The drag state of a list item being dragged (the work of androidx's ItemTouchHelper, whose
 * state is private): the dragged holder, where its drag started and how far the finger moved;
 * while the item is held past the list's edge, scrollRunnable (DispatchRunnable4 kind 24) scrolls
 * the list each frame and the item takes the place of the one under it.
 */
public final class LocationRequestController {
    public final RecyclerView recyclerView;
    public final ItemTouchHelper.Callback callback;
    public final DispatchRunnable4 scrollRunnable = new DispatchRunnable4(24, this);
    /** The holder being dragged; null when none. */
    public BaseViewHolder holder;
    /** When the current edge scroll began; Long.MIN_VALUE while none runs. */
    public long startTime = Long.MIN_VALUE;
    public Rect rect;
    /** The dragged item's position when the drag began, and the finger's move since. */
    public float originX;
    public float originY;
    public float dx;
    public float dy;
    /** The finger's last position and the pointer followed. */
    public float lastX;
    public float lastY;
    public int activePointerId = -1;

    public LocationRequestController(RecyclerView recyclerView, ItemTouchHelper.Callback callback) {
        this.recyclerView = recyclerView;
        this.callback = callback;
    }

    /** The item under the touch, or null. */
    public View viewAt(MotionEvent event) {
        return recyclerView.findChildViewUnder(event.getX(), event.getY());
    }

    /** The item under the dragged one's centre gives up its place, if the callback allows it. */
    public void applyHolder(BaseViewHolder dragged) {
        View itemView = dragged.itemView;
        View under = recyclerView.findChildViewUnder(originX + dx + itemView.getWidth() / 2f, originY + dy + itemView.getHeight() / 2f);
        if (under == null || under == itemView) {
            return;
        }
        RecyclerView.ViewHolder target = recyclerView.getChildViewHolder(under);
        if (callback.canDropOver(recyclerView, dragged, target) && callback.onMove(recyclerView, dragged, target)) {
            callback.onMoved(recyclerView, dragged, dragged.getAbsoluteAdapterPosition(), target, target.getAbsoluteAdapterPosition(), under.getLeft(), under.getTop());
        }
    }
}
