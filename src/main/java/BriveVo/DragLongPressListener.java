/*
 * On a long press it re-anchors an item drag at the finger's current position. When enabled, it
 * finds the child under the event through the host and reads that view holder's movement flags
 * from the host callback. It acts only if drag directions are set and the first pointer is the
 * host's active pointer. In that case it copies the pointer's coordinates into the host's lastX
 * and lastY and zeroes dx and dy, so later movement is measured from that point.
 */
package BriveVo;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;

/** 長按可拖曳的項目時,以目前手指位置重設拖曳起點。 */
public final class DragLongPressListener extends GestureDetector.SimpleOnGestureListener {
	    public final LocationRequestController host;
	    /**
	     * Starts true; when false, long presses are ignored.
	     */
	    public boolean enabled;

	    public DragLongPressListener(LocationRequestController host) { this.host = host; this.enabled = true; }

    @Override
	    public boolean onDown(MotionEvent e) {
	        // Returning true reports the down event as consumed by the detector.
	        return true;
	    }

    @Override
	    public void onLongPress(MotionEvent e) {
	        if (!enabled) {
	            return;
	        }

	        View child = host.viewAt(e);
	        if (child != null) {
	            BaseViewHolder vh = (BaseViewHolder) host.recyclerView.getChildViewHolder(child);
	            if (vh != null){
	            	int flags = host.callback.getMovementFlags(host.recyclerView, vh);
	            	// 拖曳方向旗標所在的位元
	            	int dragFlags = ItemTouchHelper.Callback.convertToRelativeDirection(flags, host.recyclerView.getLayoutDirection()) & 0xff0000;
	                if (dragFlags != 0) {
	                    // Only the first pointer is checked, and only when it is the host's active
	                    // pointer.
	                    if (e.getPointerId(0) == host.activePointerId) {
	                        final int pointerIndex = e.findPointerIndex(host.activePointerId);
	                        final float nx = e.getX(pointerIndex);
	                        final float ny = e.getY(pointerIndex);
	                        host.lastX = nx;
	                        host.lastY = ny;
	                        host.dx = host.dy = 0;
	                    }
	                }
	            }
	        }
	    }

	}
