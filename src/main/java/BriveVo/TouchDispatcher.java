/*
 * One touch listener whose mode picks both the target's type and what a touch does to it. The
 * target can be a tap gate, a gesture detector, an earthquake tab view or a legend view's
 * detector; any other mode uses a favourites row that can start a drag. The target is cast on
 * every event, so it must match the mode given to the constructor. Only modes 1 and 3 can return
 * true and consume the event.
 */
package BriveVo;

import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

public final class TouchDispatcher implements View.OnTouchListener {

    public final int mode;
    public final Object target;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean z = false;
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                TapGate tapGate = (TapGate) obj;
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_UP:
                        // A gap over 300 ms since the previous up, or a negative gap, clears armed
                        // before dispatchTap. armed keeps its previous value only for a quick
                        // follow-up tap, and afterwards it is set and the time recorded.
                        long uptimeMillis = SystemClock.uptimeMillis() - tapGate.lastUpTime;
                        if (uptimeMillis < 0 || uptimeMillis > 300) {
                            tapGate.armed = false;
                        }
                        tapGate.dispatchTap();
                        tapGate.armed = true;
                        tapGate.lastUpTime = SystemClock.uptimeMillis();
                        break;
                }
                return false;
            case 1:
                ((GestureDetector) obj).onTouchEvent(motionEvent);
                return true;
            case 2:
                EarthquakeTabView earthquakeTabView = (EarthquakeTabView) obj;
                switch (motionEvent.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // Only ACTION_DOWN is noted, stamping lastUpdateTime; the event is not
                        // consumed.
                        earthquakeTabView.lastUpdateTime = SystemClock.uptimeMillis();
                        break;
                }
                return false;
            case 3:
                GestureDetector gestureDetector = (GestureDetector) ((LegendView) obj).attached;
                // With no detector attached the event is left unconsumed.
                if (gestureDetector != null) {
                    z = gestureDetector.onTouchEvent(motionEvent);
                }
                return z;
            default:
                FavoriteViewHolder favoriteViewHolder = (FavoriteViewHolder) obj;
                switch (motionEvent.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // A drag starts only when the adapter has a selection handler whose
                        // presenter holds a touch helper.
                        TownSelectionHandler townSelectionHandler = favoriteViewHolder.adapter.selectionListener;
                        if (townSelectionHandler != null && townSelectionHandler.presenter.touchHelper != null) {
                            // ItemTouchHelper.startDrag checks that the callback allows dragging
                            // and that the row belongs to its list, then starts the drag with a
                            // fresh velocity tracker and zero offsets.
                            townSelectionHandler.presenter.touchHelper.startDrag(favoriteViewHolder);
                        }
                        break;
                }
                return false;
        }
    }

    public TouchDispatcher(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }
}
